/*
 * Click listener that ignores the clicked view and its stored popup, and hands the current app
 * object from AppUtils to a dispatch helper.
 */
package developer;

import android.view.View;

import com.my.CompatUtils2;

class ActionClickListener implements View.OnClickListener {
    final TimedPopupView popupView;

    ActionClickListener(TimedPopupView popupView) {
        this.popupView = popupView;
    }

    @Override
    public void onClick(View v) {
        CompatUtils2.dispatch(AppUtils.current());
    }
}
