/*
 * Keypad fragment for the base converter that drives views owned by other fragments through their
 * static fields. Once its layout exists it wires three buttons. A delete key edits input3.et1, and
 * a long press on it also clears output.tv7. A convert key checks every digit against the source
 * base from input1, then either shows an alert or writes Convert.con's result into output.tv7. An
 * alpha key sets MainActivity.check to 1 and swaps alphabet_fragment into the fragg container.
 * Those static views must already be assigned by their own fragments before any click.
 */
package milavan.numcon;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class number extends Fragment {
    private Button bt_convert;
    private Button btx;
    private Button alpha;
    public void onCreate(Bundle b) {
        super.onCreate(b);

    }

    public View onCreateView(@NonNull LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_number, container, false);
    }

    public void onAttach(Context context) {
        super.onAttach(context);
    }
    public void onDetach() {
        super.onDetach();
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Lookups happen here rather than in onCreateView because getView() returns the inflated
        // layout only after onCreateView has returned.
        bt_convert = getView().findViewById(R.id.button_convert);
        btx = getView().findViewById(R.id.buttonx);
        alpha = getView().findViewById(R.id.alpha);

        // removes the character before the cursor
        btx.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The text is rebuilt without the character at index n-1, so "1A3" with the cursor
                // at 2 becomes "13" with the cursor at 1. With the cursor at 0 no index matches,
                // so nothing is removed and Math.max keeps the cursor at 0.
                int n = input3.et1.getSelectionEnd();
                String s = input3.et1.getText().toString();

                input3.et1.setText("");
                for (int i = 0; i < s.length(); i++) {
                    if (i != (n - 1))
                        input3.et1.setText(input3.et1.getText().toString() + String.valueOf(s.charAt(i)));

                }
                input3.et1.setSelection(Math.max(n - 1, 0));
            }
        });
        // Returning true consumes the long press so the single-character delete does not also run;
        // both the input and the shown result are emptied.
        btx.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                input3.et1.setText("");
                input3.et1.setSelection(input3.et1.getText().length());
                output.tv7.setText("");
                return true;
            }
        });

        bt_convert.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                int flag=0;int x;
                int bs1= Integer.parseInt(input1.tv_from.getText().toString());
                int bs2= Integer.parseInt(input2.tv_to.getText().toString());
                String str;

                try {                 // getText() returns an Editable, hence toString()

                    str = input3.et1.getText().toString();
                }
                catch (Exception l)
                {
                    return;
                }

                for (int i = 0; i < str.length(); i++) {
                    x = str.charAt(i);

                    // Dots are skipped, so an input with a fractional part passes the check and
                    // reaches Convert.con unchanged.
                    if (str.charAt(i) == '.') {
                        continue;
                    }
                    // digit value: '0'-'9' -> 0-9, letters from 'A' -> 10 and up
                    if (x < 58 && x >= 48)
                        x = x - 48;
                    else
                        x = x - 55;

                    // A digit is valid only when its value is below the source base, e.g. '8'
                    // gives 8, which fails for base 8 but passes for base 9.
                    if (x >= bs1) {
                        AlertDialog.Builder builder= new AlertDialog.Builder(getActivity());
                        builder.setMessage("        Digit should not\n  exceed input base limit"); //given input alert message
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.setTitle(R.string.ALERT);
                        builder.setIcon(R.drawable.menu_icon);
                        builder.create();
                        builder.show(); //alert display
                        // The flag blocks the conversion below, and break stops at the first bad
                        // digit so only one dialog appears.
                        flag = 1;
                        break;
                    }
                }
                if (flag == 0) {
                    Convert c = new Convert();
                    String result = c.con(str, bs1, bs2);
                    output.tv7.setText(result);
                }

            }
        });

        alpha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared flag is set to 1 here, whereas number2 sets it to 0 before showing
                // the same fragment.
                MainActivity.check=1;
                Fragment fragment = new alphabet_fragment();
                FragmentManager fm = getFragmentManager();
                FragmentTransaction tx = null;
                if (fm != null)
                    tx= fm.beginTransaction();
                tx.setCustomAnimations(R.anim.slide_in, R.anim.slide_down);
                tx.replace(R.id.fragg, fragment);
                tx.commit();
            }
        });


    }
}
