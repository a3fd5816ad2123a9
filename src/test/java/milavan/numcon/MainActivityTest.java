/*
 * Tests the converter screen under Robolectric and supplies static helpers that CalculatorTest
 * reuses. The converter's widgets are read through static fields of input1, input2, input3 and
 * output. The keypad sits in R.id.fragg, and the base keys sit in the input1 and input2 fragments.
 * Base keys repeat on worker threads, so hold and settle let real time pass and then drain the
 * main looper before any result is checked. Alerts are read from the latest dialog and dismissed
 * so that a later check sees only new ones.
 */
package milavan.numcon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    /** Lets the keys' worker threads run (SystemClock.sleep takes no time here) and shows their posts. */
    static void settle() throws InterruptedException {
        // A real 200 ms wait gives the worker threads time to run their loops; idling the main
        // looper afterwards runs the text updates they posted, which would otherwise stay queued.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Holds a base key down until its repeat ends, then releases it, which also clicks. Returns
     * each base shown meanwhile, in order.
     */
    static String hold(View key, TextView base) throws InterruptedException {
        final StringBuilder shown = new StringBuilder();
        // Records every text the base view takes, space-separated, so a whole repeat sequence such
        // as "4 3 2" is compared at once.
        TextWatcher watcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            public void afterTextChanged(Editable s) {
                shown.append(' ').append(s);
            }
        };
        base.addTextChangedListener(watcher);
        // The key is marked pressed before the long click starts the repeat and unpressed only
        // after settle, so the repeat runs as under a held finger.
        key.setPressed(true);
        key.performLongClick();
        settle();
        key.setPressed(false);
        // The release click also runs the key's click handler; at a bound it adds no entry, as the
        // asserted sequences show.
        key.performClick();
        base.removeTextChangedListener(watcher);
        return shown.toString().trim();
    }

    /** Asserts that the digit alert is showing and dismisses it. */
    static void assertDigitAlert() {
        // Only the most recent dialog is checked; dismissing it keeps it from being taken for a
        // later alert.
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        TextView message = alert.findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains("exceed input base limit"));
        alert.dismiss();
    }

    /** Clicks the letters keypad's key back to the digits, the one key without an id. */
    static void pressDigitsKey(View keypad) {
        // Every touchable is cast to TextView, so this expects all keys of the keypad to be text
        // views; the one labelled 123 is clicked.
        for (View v : keypad.getTouchables()) {
            if ("123".contentEquals(((TextView) v).getText())) {
                v.performClick();
            }
        }
    }

    private View key(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        // Idling lets the keypad fragment committed in onCreate attach before the lookup.
        View key = activity.findViewById(R.id.fragg).findViewById(id);
        assertNotNull(key);
        return key;
    }

    private View baseKey(int fragment, int id) {
        // The search is scoped to one fragment's view because both base fragments use the same
        // ids, buttonL and buttonG.
        return activity.getSupportFragmentManager().findFragmentById(fragment).getView().findViewById(id);
    }

    private void convert(String number, String result) {
        // Whatever the convert key leaves in output.tv7 is compared, so an expected empty string
        // means no result was written.
        input3.et1.setText(number);
        key(R.id.button_convert).performClick();
        assertEquals(result, output.tv7.getText().toString());
    }

    @Test
    public void convertKeyConvertsTheNumberBetweenBases() {
        // Six up-steps from the default 10 reach 16; 1A.8 in base 16 is 26 + 8/16, shown as 26.5
        // with 19 fraction digits in the default target base 10.
        for (int i = 0; i < 6; i++) {
            baseKey(R.id.input1, R.id.buttonG).performClick();
        }
        assertEquals("16", input1.tv_from.getText().toString());
        convert("1A.8", "26.5000000000000000000");

        // Bases may also be set as text: 255 in base 16 is FF, which shows only one fractional 0.
        input1.tv_from.setText("10");
        input2.tv_to.setText("16");
        convert("255", "FF.0");

        // 0.1 in base 3 is one third, exactly 3/9, so base 9 gives .3 with no leading 0.
        input1.tv_from.setText("3");
        input2.tv_to.setText("9");
        convert("0.1", ".3000000000000000000");
    }

    @Test
    public void digitNotBelowTheSourceBaseShowsTheAlertAndNoResult() {
        // 9 is not below base 8, so nothing is converted and the alert appears.
        input1.tv_from.setText("8");
        convert("19", "");
        assertDigitAlert();
    }

    @Test
    public void baseKeysStepWithin2To36AndRepeatWhileHeld() throws InterruptedException {
        View fromL = baseKey(R.id.input1, R.id.buttonL), fromG = baseKey(R.id.input1, R.id.buttonG);
        // One click steps 10 down to 9; holding then runs down to the lower bound 2, and from 33
        // the upper key stops at 36, where a further click changes nothing.
        fromL.performClick();
        assertEquals("9", input1.tv_from.getText().toString());
        assertEquals("8 7 6 5 4 3 2", hold(fromL, input1.tv_from));
        input1.tv_from.setText("33");
        assertEquals("34 35 36", hold(fromG, input1.tv_from));
        fromG.performClick();
        assertEquals("36", input1.tv_from.getText().toString());

        View toL = baseKey(R.id.input2, R.id.buttonL), toG = baseKey(R.id.input2, R.id.buttonG);
        // The target base keys keep the same bounds: from 5 they hold down to 2, a click there
        // stays at 2, and from 33 they hold up to 36.
        input2.tv_to.setText("5");
        assertEquals("4 3 2", hold(toL, input2.tv_to));
        toL.performClick();
        assertEquals("2", input2.tv_to.getText().toString());
        input2.tv_to.setText("33");
        assertEquals("34 35 36", hold(toG, input2.tv_to));
    }

    @Test
    public void keysEditTheNumberAtTheCursor() {
        key(R.id.button1).performClick();
        key(R.id.button2).performClick();
        // With the cursor at 1 the 7 goes between 1 and 2; delete then removes the 7 before the
        // cursor, which moves back to 1.
        input3.et1.setSelection(1);
        key(R.id.button7).performClick();
        assertEquals("172", input3.et1.getText().toString());
        key(R.id.buttonx).performClick();
        assertEquals("12", input3.et1.getText().toString());
        assertEquals(1, input3.et1.getSelectionEnd());

        // On the letters keypad F goes in at the cursor; button49 then removes the trailing 2, not
        // the F just before the cursor.
        key(R.id.alpha).performClick();
        key(R.id.buttonF).performClick();
        assertEquals("1F2", input3.et1.getText().toString());
        key(R.id.button49).performClick();
        assertEquals("1F", input3.et1.getText().toString());
        // The digits keypad must be back because buttonx is looked up in it next.
        pressDigitsKey(activity.findViewById(R.id.fragg));

        // A long press on delete empties both the number and the shown result.
        output.tv7.setText("15");
        key(R.id.buttonx).performLongClick();
        assertEquals("", input3.et1.getText().toString());
        assertEquals("", output.tv7.getText().toString());
    }
}
