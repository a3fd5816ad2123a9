package milavan.numcon;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

/**
 * Converter screen: input1, input2, input3 and output come from activity_main, and the keypad
 * number is added to R.id.fragg. Its menu opens the other screens.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Which screen the letters keypad edits: 1 for the converter (set by number), 0 for the
     * calculator (set by number2).
     */
    public static int check;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        trans.add(R.id.fragg, new number());
        trans.commit();
    }

    /**
     * Keypad handler of the digit and letter keys. As in calculator.listen, the character is the
     * last one of the key's id name; it goes in at the cursor of input3.et1, and Convert checks
     * it against the base.
     */
    public void listen(View v) {
        String str1 = v.getResources().getResourceName(v.getId());
        String past = input3.et1.getText().toString();
        int si = input3.et1.getSelectionEnd();
        input3.et1.setText(past.substring(0, si) + str1.charAt(str1.length() - 1) + past.substring(si));
        input3.et1.setSelection(si + 1);
    }

    public void fragExchange(View v) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.slide_in, R.anim.slide_out);
        ft.replace(R.id.fragg, new number());
        ft.commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Class<?> screen;
        switch (item.getItemId()) {
            case R.id.calculator:
                screen = calculator.class;
                break;
            case R.id.notes:
                screen = Notes.class;
                break;
            case R.id.formula:
                screen = Formula.class;
                break;
            case R.id.about_us:
                screen = About_Us.class;
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        startActivity(new Intent(this, screen));
        return true;
    }
}
