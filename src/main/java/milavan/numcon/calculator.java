/*
 * Two-operand calculator in a base from 2 to 36, chosen with the tv_base stepper buttons. listen
 * inserts a pressed digit into whichever of editText1 or editText2 was touched last. Picking an
 * operation on the segmented group stores it in oper and, after a 500 ms delay, runs resCal on the
 * UI thread. resCal checks each digit against the base, converts both operands to base 10 with
 * Convert, computes in BigDecimal and converts the result back into the Res field. The static
 * EditText fields, above all et, are shared with alphabet_fragment, which edits the active field.
 */
package milavan.numcon;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import java.math.BigDecimal;

public class calculator extends AppCompatActivity {
    private Button btL,btG;
    public SegmentedButtonGroup sbg;
    public TextView tv_base;
    /**
     * et points at whichever of et1 or et2 was touched last and is the field that listen and
     * alphabet_fragment write into; resET shows the result.
     */
    public static EditText et,et1,et2,resET;
    private FragmentTransaction ft;
    ConstraintLayout cl;
    int value;
    /**
     * Operation name read by resCal: plus, minus or into; any other value divides. It starts as
     * minus and, being static, keeps the last choice across instances.
     */
    public static String oper="minus";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setShowHideAnimationEnabled(true);
        setTitle("Calculator");
        // A new number2 fragment fills the frag container at start; fragExchange later replaces it
        // with another.
        number2 nf1 = new number2();
        FragmentManager mgr = getSupportFragmentManager();
        FragmentTransaction trans = mgr.beginTransaction();
        trans.add(R.id.frag,nf1);
        trans.commit();
        btL=findViewById(R.id.buttonL);
        tv_base=findViewById(R.id.tv_base);
        btG=findViewById(R.id.buttonG);
        et1=findViewById(R.id.editText1);
        et=et1;
        et2=findViewById(R.id.editText2);
        resET=findViewById(R.id.Res);


        // From API 21, focusing these fields does not open the soft keyboard.
        // setShowSoftInputOnFocus is absent on older releases, which make the text selectable
        // instead.
        if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.LOLLIPOP) {
            et1.setShowSoftInputOnFocus(false);
            et2.setShowSoftInputOnFocus(false);
            resET.setShowSoftInputOnFocus(false);
        }
        else{

            et1.setTextIsSelectable(true);
            et2.setTextIsSelectable(true);
            resET.setTextIsSelectable(true);


        }

        cl=findViewById(R.id.lay);



        btL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps the base down by one, staying at 2 or above; at 2 the text is left
                // unchanged.
                value=Integer.parseInt(tv_base.getText().toString())-1;
                    if(value>=2) {
                        tv_base.setText("" + value);

                    }

            }
        });
        btL.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // While the button stays pressed, a background thread lowers the base every 100 ms
                // from the shown value down to 2; from 10 it shows 9, 8 and so on. isPressed is
                // read each pass, so releasing ends the loop within one pause.
                new Thread(new Runnable() {
                                public void run() {
                                    int value = Integer.parseInt(tv_base.getText().toString());

                                    while(--value>=2 && btL.isPressed()){

                                    // The posted runnable shows the value it was posted with.
                                    final int shown=value;
                                    tv_base.post(new Runnable() {
                                        @Override
                                        public void run() {

                                            tv_base.setText(""+shown);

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
                // Steps the base up by one, staying at 36 or below.
                value=Integer.parseInt(tv_base.getText().toString())+1;
                    if(value<=36) {
                        tv_base.setText("" + value);

                    }

            }
        });
        btG.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                new Thread(new Runnable() {

                               public void run() {

                                   int value = Integer.parseInt(tv_base.getText().toString());

int i=0;
                                   // Each pass raises value by one, up to 36. The first pause is
                                   // 300 ms and later ones are 100 ms.
                                   while(value<36 && btG.isPressed()) {
                                       value+=1;
                                       final int shown=value;
                                       tv_base.post(new Runnable() {
                                           @Override
                                           public void run() {

                                               tv_base.setText(""+shown);

                                           }
                                       });
                                       if(i==0){
                                           SystemClock.sleep(300);

                                       }
                                       else
                                       SystemClock.sleep(100);

                                       i=1;
                                   }
                                   }


                       }).start();

                return false;
            }
        });



        sbg=findViewById(R.id.sbg);
        // Each segment stores its operation in oper and, after a 500 ms pause on a background
        // thread, posts resCal to the UI thread so the result is recomputed with the new
        // operation. Positions 0 to 2 are plus, minus and into; every other position divides.
        sbg.setOnClickedButtonListener(new SegmentedButtonGroup.OnClickedButtonListener() {
            @Override
            public void onClickedButton(int position) {

                if(position==0) {
                    oper="plus";

                    new Thread(new Runnable() {
                        @Override
                        public void run() {

                            // The sleep runs off the UI thread; resCal changes views, so it is
                            // posted back through sbg.post.
                            SystemClock.sleep(500);

                            sbg.post(new Runnable() {
                                @Override
                                public void run() {

                                    resCal(sbg);

                                }
                            });
                        }
                    }).start();



                }
                else
                if(position==1) {
                    oper="minus";
                    new Thread(new Runnable() {
                        @Override
                        public void run() {

                            SystemClock.sleep(500);

                            sbg.post(new Runnable() {
                                @Override
                                public void run() {

                                   resCal(sbg);

                                }
                            });
                        }
                    }).start();



                }else
                if(position==2){
                    oper="into";
                    new Thread(new Runnable() {
                        @Override
                        public void run() {

                            SystemClock.sleep(500);

                            sbg.post(new Runnable() {
                                @Override
                                public void run() {

                                    resCal(sbg);

                                }
                            });
                        }
                    }).start();

                }else{
                    oper="divide";
                    new Thread(new Runnable() {
                        @Override
                        public void run() {

                            SystemClock.sleep(500);

                            sbg.post(new Runnable() {
                                @Override
                                public void run() {

                                    resCal(sbg);

                                }
                            });
                        }
                    }).start();
                }

            }
        });


        // Touching a field makes it the target of later digit input; returning false lets the
        // field still handle the touch normally.
        et1.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                et=et1;


                return false;
            }

        });

        et2.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                et=et2;
                return false;
            }

        });

        et.requestFocus();

    }



    /**
     * Inserts the digit named by the pressed button at the caret of the active field. The digit is
     * the last character of the button's resource entry name, read as 0-9 or as a letter from
     * A=10. A digit not below the base opens an alert and nothing is inserted. Example: with "12",
     * the caret at 1, base 16 and a button ending in B, si is 0, the text becomes "1B2" and the
     * caret goes to 2.
     */
    public  void listen(View v) {






        // getResourceName returns package:type/entry, so the last character is the entry name's
        // last character.
        String str1 = v.getResources().getResourceName(v.getId());
        int digit = str1.charAt(str1.length() - 1);
        if (digit < 58)
            digit = digit - 48;
        else
            digit = digit - 55;


        if(digit>=Integer.parseInt(tv_base.getText().toString())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder   .setMessage("        Digit should not\n  exceed input base limit")
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    })
                    .setTitle(R.string.ALERT)
                    .setIcon(R.drawable.menu_icon);

            builder.create();
            builder.show();
        }
        else{

            String past =et.getText().toString();
            // si is the index of the character before the caret, or -1 when the caret is at the
            // start, so the new character goes right at the caret.
            int si = et.getSelectionEnd() - 1;
            String present = past.substring(0, si + 1) + str1.charAt(str1.length() - 1) + past.substring(si + 1, past.length());
            et.setText(present);
            et.setSelection(si+2);


        }






    }


   /**
    * Replaces the fragment in the frag container with a new number2 fragment, using the slide-in
    * and slide-out animations.
    */
   public void fragExchange(View v){
        number2 nf = new number2();
        ft = this.getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.slide_in,R.anim.slide_out);
        ft.replace(R.id.frag, nf);
        ft.commit();

    }

    /**
     * Recomputes the result from both fields, the base and oper, and writes it to resET. resET is
     * cleared first, so if any exception is swallowed by the catch, such as dividing by zero, the
     * field stays empty. An empty operand converts to ".0", which counts as zero.
     */
    public void resCal(View v) {
        try {
            resET.setText("");
            Convert cf=new Convert();
            int base=Integer.parseInt(tv_base.getText().toString());
            String num1=et1.getText().toString();
            String num2=et2.getText().toString();
            // b is set when either operand has a digit not below the base; then no result is
            // computed.
            Boolean b=false;


            // Points (code 46) are skipped and every other character is checked. Each loop stops
            // at its first bad digit, so each operand raises at most one alert.
            for (int i = 0; i < num1.length(); i++) {

                int digit = num1.charAt(i);

                if(num1.charAt(i)==46)
                    continue;
                if ((digit < 58) && ((digit >= 48)))
                    digit = digit - 48;
                else
                    digit = digit - 55;

                if (digit >= base) {
                    b=true;
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("        Digit should not\n  exceed input base limit")
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            })
                            .setTitle(R.string.ALERT)
                            .setIcon(R.drawable.menu_icon);

                    builder.create();
                    builder.show();

                    break;
                }


            }

            for (int i = 0; i < num2.length(); i++) {

                int digit = num2.charAt(i);


                    if(num2.charAt(i)==46)
                    continue;


                if ((digit < 58) && ((digit >= 48)))
                    digit = digit - 48;
                else
                    digit = digit - 55;

                if (digit >= base) {
                    b=true;

                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("        Digit should not\n  exceed input base limit")
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            })
                            .setTitle(R.string.ALERT)
                            .setIcon(R.drawable.menu_icon);

                    builder.create();
                    builder.show();

                    break;
                }
            }
            if(!b){
               // Both operands become base-10 strings that BigDecimal parses; a given fraction
               // arrives as 19 truncated decimal places.
               BigDecimal d1=new BigDecimal(cf.con(num1, base, 10));
                BigDecimal d2=new BigDecimal(cf.con(num2, base, 10));
                BigDecimal d3;
                if(oper.equals("plus")) {
                    d3 = d1.add(d2);
                }else
                if(oper.equals("minus")) {
                    d3 = d1.subtract(d2);
                    String tempd3=d3.toString();
                    // A negative difference is shown as a leading minus in resET, then made
                    // positive by turning '-' into '0' so con receives only digits: -3.5 becomes
                    // 03.5, which is 3.5.
                    if(tempd3.charAt(0)=='-') {
                        resET.setText("-");
                        tempd3=d3.toString();
                        String temp2=tempd3.replace('-','0');
                        d3=new BigDecimal(temp2);
                    }

                }else
                if(oper.equals("into")) {
                    d3 = d1.multiply(d2);
                }
                else{
                    // divide(d2, 5) uses rounding mode 5, ROUND_HALF_DOWN, and keeps d1's scale.
                    // That scale is 19 places when the first operand had a point and one place
                    // otherwise, so 7 / 2 gives 3.5 but 1 / 3 gives 0.3 in base 10.
                    d3=d1.divide(d2,5);
                }

                // The result is converted back to the chosen base and appended, so a leading minus
                // written above is kept.
                resET.setText(resET.getText()+cf.con(d3.toString(),10,base));

            }






        }
        catch (Exception e) {

        }
    }



}
