/*
 * Shows formula.html from the app's assets in the webformula WebView, at an initial scale of 100
 * percent, as the whole screen.
 */
package milavan.numcon;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

public class Formula extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formula);

        WebView wv=findViewById(R.id.webformula);
        wv.loadUrl("file:///android_asset/formula.html");
        wv.setInitialScale(100);

    }
}
