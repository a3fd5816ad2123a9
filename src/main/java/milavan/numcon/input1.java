/*
 * Fragment that sets a base from 2 to 36 in the tv_from label with a down button and an up button.
 * A tap changes the base by one. Holding a button starts a background thread that keeps stepping
 * every 100 ms while the button stays pressed, posting each value to the UI thread. tv_from is
 * static, so it is shared at class level rather than per instance.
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

public class input1 extends Fragment {





    public input1() {
        // Required empty public constructor
    }

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_input1, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    /**
     * Holds the result of the latest tap and is used only by the tap listeners; the long-press
     * threads keep their own local count.
     */
    public int value;
    Thread th,th1;
  private   Button btL,btG;
    /**
     * Static, so it refers to the label of whichever instance last ran onActivityCreated.
     */
    public static TextView tv_from;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);



        // The buttons and label are looked up here, after onCreateView, because getView() returns
        // the inflated layout only from then on.
        btL=getView().findViewById(R.id.buttonL);
        btG=getView().findViewById(R.id.buttonG);

        tv_from=getView().findViewById(R.id.tv_from);



        btL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One below the shown base, applied only if it stays at 2 or more, so a tap at 2
                // changes nothing.
                value=Integer.parseInt(tv_from.getText().toString())-1;
                if(value>=2) {
                    tv_from.setText(""+value);

                }

            }
        });
        btL.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // While the button is held, this steps down every 100 ms until it is released or 2
                // is reached. Each update is posted to the UI thread with the value it shows.
                new Thread(new Runnable() {
                               public void run() {
                                   int value = Integer.parseInt(tv_from.getText().toString());

                                   // The pre-decrement shows the next lower value first: from 5 it
                                   // shows 4, 3 and 2, then stops.
                                   while(--value>=2 && btL.isPressed()){

                                       final int shown=value;
                                       tv_from.post(new Runnable() {
                                           @Override
                                           public void run() {

                                               tv_from.setText(""+shown);

                                           }
                                       });
                                       SystemClock.sleep(100);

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
                value=Integer.parseInt(tv_from.getText().toString())+1;
                if(value<=36) {
                    tv_from.setText(""+value);

                }

            }
        });
        btG.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                new Thread(new Runnable() {
                               public void run() {
                                   // From 34 it shows 35 and 36 and then stops, or sooner if the
                                   // button is released.
                                   int value = Integer.parseInt(tv_from.getText().toString());

                                   // Each pass raises value by one, up to 36.
                                   while(value<36 && btG.isPressed()) {
                                       value+=1;
                                       final int shown=value;
                                       tv_from.post(new Runnable() {
                                           @Override
                                           public void run() {

                                               tv_from.setText(""+shown);

                                           }
                                       });
                                       SystemClock.sleep(100);

                                   }


                               }


                       }).start();

                return false;
            }
        });


    }







    }
