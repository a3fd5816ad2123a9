/*
 * Shows the activity_about__us layout as its whole screen; onCreate sets it and adds no behavior.
 */
package milavan.numcon;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class About_Us extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       setContentView(R.layout.activity_about__us);




    }
}
