/*
 * Keypad fragment for the calculator screen that edits calculator's static fields directly. The
 * delete key removes the character before the cursor in calculator.et, and a long press clears
 * that field and resET. The reset key empties et1, et2 and resET. The alpha key sets
 * MainActivity.check to 0 and swaps alphabet_fragment into the frag container.
 */
package milavan.numcon;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class number2 extends Fragment {
    public void onCreate(Bundle b) {
        super.onCreate(b);

    }

    public View onCreateView(@NonNull LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_number2, container, false);
    }

    public void onAttach(Context context) {
        super.onAttach(context);
    }
    public void onDetach() {
        super.onDetach();
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Button br = getView().findViewById(R.id.button_reset);
        Button alpha =getView().findViewById(R.id.alpha);
        Button bt=getView().findViewById(R.id.buttonx);

        // Same rebuild as the converter's delete key: every character except the one at index n-1
        // is appended back, so "12+3" with the cursor at 4 becomes "12+" with the cursor at 3.
        bt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int n = calculator.et.getSelectionEnd();
                String s = calculator.et.getText().toString();

                calculator.et.setText("");
                for (int i = 0; i < s.length(); i++) {
                    if (i != (n - 1))
                        calculator.et.setText(calculator.et.getText() + String.valueOf(s.charAt(i)));

                }
                calculator.et.setSelection(Math.max(n - 1, 0));
            }
        });
        bt.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                calculator.et.setText("");
                calculator.et.setSelection(calculator.et.getText().length());
                calculator.resET.setText("");
                return true;
            }
        });
        alpha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.check=0;
                Fragment fragment = new alphabet_fragment();
                FragmentManager fm = getFragmentManager();
                FragmentTransaction tx=fm.beginTransaction();
                tx.setCustomAnimations(R.anim.slide_in, R.anim.slide_out);
                tx.replace(R.id.frag, fragment);
                tx.commit();
            }
        });

        // Reset does not touch calculator.et; only the long press on the delete key clears that
        // field.
        br.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                calculator.et1.setText("");
                calculator.et2.setText("");
                calculator.resET.setText("");   // to clear complete screen including resET
            }
        });

    }
}
