/*
 * Shows notes.html from the app's assets in the webnotes WebView, with built-in zoom controls
 * turned off and an initial scale of 100 percent.
 */
package milavan.numcon;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

public class Notes extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes);
        WebView wv = findViewById(R.id.webnotes);
        wv.loadUrl("file:///android_asset/notes.html");
        wv.getSettings().setBuiltInZoomControls(false);
        wv.setInitialScale(100);
    }
}
