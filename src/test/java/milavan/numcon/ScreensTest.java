/*
 * Checks that items of the converter's options menu open their screens and that the notes, formula
 * and about screens show their content. openFromMenu, also used by CalculatorTest, inflates the
 * real menu into a Robolectric menu, selects the item, checks the class of the intent the
 * converter issued, and builds the target screen from that intent. Web screens are checked both
 * for the asset URL their WebView loaded and for text inside that asset.
 */
package milavan.numcon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.IOException;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /** Picks an item of the launcher screen's options menu and starts the screen it opens. */
    static <T extends Activity> T openFromMenu(int item, Class<T> screen) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Menu menu = new RoboMenu(main);
        main.onCreateOptionsMenu(menu);
        // The item must be reported as handled; the default branch of onOptionsItemSelected would
        // hand it to the superclass instead.
        assertTrue(main.onOptionsItemSelected(menu.findItem(item)));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is built with the captured intent itself, so it starts as the converter
        // asked.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void assertShowsAsset(AppCompatActivity screen, int webView, String asset, String text)
            throws IOException {
        WebView page = screen.findViewById(webView);
        assertEquals("file:///android_asset/" + asset, shadowOf(page).getLastLoadedUrl());
        // The \A delimiter makes next() return the whole asset as one token, so the text may lie
        // anywhere in the file.
        try (Scanner in = new Scanner(screen.getAssets().open(asset)).useDelimiter("\\A")) {
            assertTrue(in.next().contains(text));
        }
    }

    @Test
    public void notesShowNotesHtml() throws IOException {
        assertShowsAsset(openFromMenu(R.id.notes, Notes.class), R.id.webnotes, "notes.html", "2 to 36");
    }

    @Test
    public void formulaShowsFormulaHtml() throws IOException {
        assertShowsAsset(openFromMenu(R.id.formula, Formula.class), R.id.webformula, "formula.html", "powers of b");
    }

    @Test
    public void aboutUsShowsItsText() {
        About_Us about = openFromMenu(R.id.about_us, About_Us.class);
        // The text is taken as the first child of the content frame, so this expects the about
        // screen's content to start with that TextView.
        TextView text = (TextView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(text.getText().toString().contains("between any two bases"));
    }
}
