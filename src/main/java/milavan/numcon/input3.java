/*
 * Fragment holding one input field, et1, exposed as a static field so alphabet_fragment can edit
 * it. On API 21 and later, focusing the field does not open the soft keyboard; older releases get
 * selectable text instead. The field then takes focus.
 */
package milavan.numcon;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

public class input3 extends Fragment {



    public input3() {
        // Required empty public constructor
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }



    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_input3, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {



      super.onActivityCreated(savedInstanceState);
        et1=getView().findViewById(R.id.editText1);
        if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.LOLLIPOP) {
            et1.setShowSoftInputOnFocus(false);
        }
        else
        {
            et1.setTextIsSelectable(true);
        }
        et1.requestFocus();




    }
    /**
     * Static and set in onActivityCreated, so it refers to the latest instance's field and is null
     * until that runs.
     */
    public static EditText et1;
}
