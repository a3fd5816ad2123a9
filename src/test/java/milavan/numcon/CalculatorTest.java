/*
 * Drives the calculator screen under Robolectric after opening it through the converter's options
 * menu, and checks its arithmetic, keypad editing, base stepping and up navigation. Operands and
 * result are reached through the calculator's static fields et1, et2 and resET, so each test
 * writes the operands directly and reads resET after a segment click. Key lookups idle the main
 * looper first so that the keypad fragment in R.id.frag has its views. The settle, hold, alert and
 * digits-key helpers come from MainActivityTest.
 */
package milavan.numcon;

import static milavan.numcon.MainActivityTest.assertDigitAlert;
import static milavan.numcon.MainActivityTest.hold;
import static milavan.numcon.MainActivityTest.pressDigitsKey;
import static milavan.numcon.MainActivityTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {
    private calculator activity;

    @Before
    public void start() {
        // Each test gets a fresh calculator, started from the intent the real menu issued.
        activity = ScreensTest.openFromMenu(R.id.calculator, calculator.class);
    }

    private View key(int id) {
        // Runs pending main-looper work so the keypad fragment committed into R.id.frag is
        // attached before its keys are searched; assertNotNull fails clearly here instead of with
        // a later NullPointerException.
        shadowOf(Looper.getMainLooper()).idle();
        View key = activity.findViewById(R.id.frag).findViewById(id);
        assertNotNull(key);
        return key;
    }

    /** Picks segment position of sbg (0 plus, 1 minus, 2 into, 3 divide) and returns Res. */
    private String pick(int position) throws InterruptedException {
        activity.sbg.getChildAt(position).performClick();
        // settle lets any worker-thread work started by the click finish and its posts run before
        // resET is read.
        settle();
        return calculator.resET.getText().toString();
    }

    @Test
    public void segmentsComputeInTheBase() throws InterruptedException {
        calculator.et1.setText("12");
        calculator.et2.setText("5");
        // The default base is 10 here: 12+5, 12×5 and 12÷5 give 17, 60 and 2.4, each printed with
        // a 19-digit fraction.
        assertEquals("17.0000000000000000000", pick(0));
        assertEquals("60.0000000000000000000", pick(2));
        assertEquals("2.4000000000000000000", pick(3));
        // Swapped operands show that minus is the first operand less the second: 5−12 is −7.
        calculator.et1.setText("5");
        calculator.et2.setText("12");
        assertEquals("-7.0000000000000000000", pick(1));

        // Text 3 and one down-step leave base 2, where 101 is 5 and 11 is 3, so the sum 8 reads
        // 1000.
        activity.tv_base.setText("3");
        activity.findViewById(R.id.buttonL).performClick();
        calculator.et1.setText("101");
        calculator.et2.setText("11");
        assertEquals("1000.0000000000000000000", pick(0));
    }

    @Test
    public void digitNotBelowTheBaseShowsTheAlertAndNoResult() throws InterruptedException {
        // A has value 10, which is not below the default base 10, so the plus segment leaves resET
        // empty and the alert is expected.
        calculator.et1.setText("1A");
        calculator.et2.setText("5");
        assertEquals("", pick(0));
        assertDigitAlert();
    }

    @Test
    public void keysTypeIntoTheTouchedOperand() {
        // With no operand touched yet the keys go to et1 and build 123; delete at cursor 1 then
        // removes the 1 before it, leaving 23.
        key(R.id.button1).performClick();
        key(R.id.button2).performClick();
        key(R.id.button3).performClick();
        calculator.et1.setSelection(1);
        key(R.id.buttonx).performClick();
        assertEquals("23", calculator.et1.getText().toString());

        // A down touch on et2 makes it the keypad's target, so the next digits land there and et1
        // keeps 23.
        calculator.et2.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        key(R.id.button4).performClick();
        key(R.id.button5).performClick();
        assertEquals("45", calculator.et2.getText().toString());

        // On the letters keypad A is refused in base 10 with the alert and et2 keeps 45; button49
        // then drops the last character.
        key(R.id.alpha).performClick();
        key(R.id.buttonA).performClick();
        assertDigitAlert();
        assertEquals("45", calculator.et2.getText().toString());
        key(R.id.button49).performClick();
        assertEquals("4", calculator.et2.getText().toString());
        // Returns to the digits keypad, where buttonx is looked up next.
        pressDigitsKey(activity.findViewById(R.id.frag));

        // A long press on delete clears the targeted operand and the result; reset then empties
        // both operands.
        calculator.resET.setText("68");
        key(R.id.buttonx).performLongClick();
        assertEquals("", calculator.et2.getText().toString());
        assertEquals("", calculator.resET.getText().toString());
        calculator.et2.setText("7");
        key(R.id.button_reset).performClick();
        assertEquals("", calculator.et1.getText().toString());
        assertEquals("", calculator.et2.getText().toString());
    }

    @Test
    public void baseKeysStepWithin2To36AndRepeatWhileHeld() throws InterruptedException {
        // One up-click moves the default 10 to 11.
        View l = activity.findViewById(R.id.buttonL), g = activity.findViewById(R.id.buttonG);
        g.performClick();
        assertEquals("11", activity.tv_base.getText().toString());
        // Holding steps once per repeat until a bound: from 5 the lower key stops at 2, from 33
        // the upper key stops at 36, and a further click at 36 leaves it there.
        activity.tv_base.setText("5");
        assertEquals("4 3 2", hold(l, activity.tv_base));
        activity.tv_base.setText("33");
        assertEquals("34 35 36", hold(g, activity.tv_base));
        g.performClick();
        assertEquals("36", activity.tv_base.getText().toString());
    }

    @Test
    public void upArrowLeadsBackToTheConverter() {
        // The action bar shows the up arrow, and the parent intent it uses targets the converter.
        assertEquals(ActionBar.DISPLAY_HOME_AS_UP,
                activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        assertEquals(MainActivity.class.getName(),
                activity.getSupportParentActivityIntent().getComponent().getClassName());
    }
}
