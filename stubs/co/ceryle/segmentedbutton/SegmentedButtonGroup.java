/*
 * Stand-in for SegmentedButtonGroup of the co.ceryle segmented-button library, which no registry
 * here serves. It holds only what calculator calls: a plain horizontal row of the buttons that the
 * layout puts in it, where a click on the N-th child reports position N to the listener.
 */
package co.ceryle.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class SegmentedButtonGroup extends LinearLayout {

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnClickedButtonListener(final OnClickedButtonListener listener) {
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClickedButton(position);
                }
            });
        }
    }

    public interface OnClickedButtonListener {
        void onClickedButton(int position);
    }
}
