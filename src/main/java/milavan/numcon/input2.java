/*
 * Fragment with a base stepper for the tv_to label, range 2 to 36. Taps change the base by one
 * within the range. A long press runs a background thread that keeps stepping every 100 ms while
 * the button is held, posting each new value to the UI thread. The label is a static field, so it
 * points at the view of the most recently set-up instance.
 */
package milavan.numcon;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

public class input2 extends Fragment {


    public input2() {
        // Required empty public constructor
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }


    private   Button btL,btG;


    /**
     * Holds the result of the latest tap and is used only by the tap listeners; the long-press
     * threads keep their own local count.
     */
    int value;




    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_input2, container, false);
    }

    public static TextView tv_to;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);




        // Views are found here, after onCreateView has run, because getView() returns the inflated
        // layout only from then on.
        btL=getView().findViewById(R.id.buttonL);
        btG=getView().findViewById(R.id.buttonG);

        tv_to=getView().findViewById(R.id.tv_to);



        btL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One below the shown base, applied only while it stays at least 2; a tap at 2
                // changes nothing.
                value=Integer.parseInt(tv_to.getText().toString())-1;
                if(value>=2) {
                    tv_to.setText(""+value);

                }

            }
        });
        btL.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The stepping runs on its own thread so the sleeps do not block the UI, and each
                // setText is posted back to the UI thread.
                new Thread(new Runnable() {
                                public void run() {
                                    // Starts one below the shown base and keeps lowering it while
                                    // the button is held and the value is at least 2: from 5 it
                                    // shows 4, 3, 2.
                                    int value = Integer.parseInt(tv_to.getText().toString())-1;

                                    while(value>=2 && btL.isPressed()){

                                        final int shown=value;
                                        tv_to.post(new Runnable() {
                                            @Override
                                            public void run() {

                                                tv_to.setText(""+shown);

                                            }
                                        });
                                        SystemClock.sleep(100);
                                        // The decrement follows the pause, so each shown value
                                        // stays up for 100 ms before the next one is computed.
                                        value-=1;

                                    }





                                }


                        }).start();

                return false;
            }
        });
        btG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One above the shown base, applied only up to 36.
                value=Integer.parseInt(tv_to.getText().toString())+1;
                if(value<=36) {
                    tv_to.setText(""+value);

                }

            }
        });
        btG.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                new Thread(new Runnable() {
                                public void run() {
                                    // Starts one above the current base and raises it after each
                                    // 100 ms pause. From 10 it shows 11, 12, and so on up to 36
                                    // while held.
                                    int value = Integer.parseInt(tv_to.getText().toString())+1;

                                    while(value<=36 && btG.isPressed()) {
                                        final int shown=value;
                                        tv_to.post(new Runnable() {
                                            @Override
                                            public void run() {

                                                tv_to.setText(""+shown);

                                            }
                                        });
                                        SystemClock.sleep(100);
                                        value+=1;
                                    }
                                }


                        }).start();

                return false;
            }
        });


    }





}
