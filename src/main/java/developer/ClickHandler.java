/*
 * View click listener that passes AppUtils.currentTarget() to CompatUtils2.handleClick; onClick
 * never reads the stored popup view.
 */
package developer;

import android.view.View;

import com.my.CompatUtils2;

class ClickHandler implements View.OnClickListener {
    final TimedPopupView popupView;

    ClickHandler(TimedPopupView popupView) {
        this.popupView = popupView;
    }

    @Override
    public void onClick(View view) {
        CompatUtils2.handleClick(AppUtils.currentTarget());
    }
}
