/*
 * Result display fragment that publishes its field as the static tv7 once its view exists, so the
 * converter keypad can write results into it and clear it.
 */
package milavan.numcon;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

public class output extends Fragment {
    public static EditText tv7;
    public void onCreate(Bundle b) {
        super.onCreate(b);
       }

    public View onCreateView(@NonNull LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_output, container, false);
    }


    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tv7=getView().findViewById(R.id.textView7);
        // From API 21 the on-screen keyboard is kept from opening when the field gains focus;
        // older versions only make the text selectable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            tv7.setShowSoftInputOnFocus(false);
        else {
            tv7.setTextIsSelectable(true);
        }
    }
}
