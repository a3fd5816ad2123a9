/*
 * Keypad fragment whose shown code wires only button49, as a backspace for the active input field:
 * calculator.et when MainActivity.check is 0, otherwise input3.et1. Both targets are static fields
 * assigned by those classes, so they must already be set when the button is pressed.
 */
package milavan.numcon;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class alphabet_fragment extends Fragment {
    public alphabet_fragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_alphabet_fragment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {



                // Listeners are attached here, after onCreateView has run, because getView() is
                // used to find button49.
                super.onActivityCreated(savedInstanceState);
                Button back=getView().findViewById(R.id.button49);

                // The target field is chosen at click time from MainActivity.check
                back.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        if (MainActivity.check==0) {
                            String str=calculator.et.getText().toString();
                            calculator.et.setText("");
                            // Rebuilds the text from every character but the last, so the final
                            // character is removed whatever the caret position: "1A7" becomes
                            // "1A". For empty text the bound is -1 and the field stays empty.
                            for(int i=0;i<str.length()-1;i++){
                                calculator.et.setText(calculator.et.getText()+String.valueOf(str.charAt(i)));

                            }
                            // Moves the caret to the end of the shortened text.
                            calculator.et.setSelection(calculator.et.getText().length());
                        } else {
                            String str=input3.et1.getText().toString();
                            input3.et1.setText("");
                            for(int i=0;i<str.length()-1;i++){
                                input3.et1.setText(input3.et1.getText()+String.valueOf(str.charAt(i)));

                            }
                            input3.et1.setSelection(input3.et1.getText().length());
                        }



                    }
                });
                back.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // A long press clears the active field entirely, and returning true
                        // consumes the long press.
                        if (MainActivity.check==0) {
                            calculator.et.setText("");
                        } else {
                            input3.et1.setText("");
                        }
                        return true;
                    }
                });

    }
}
