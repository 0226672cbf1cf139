package developer;

import android.view.View;

import com.my.CompatUtils2;

class ClickHandler implements View.OnClickListener {
    final TimedPopupView effects;

    ClickHandler(TimedPopupView effects) {
        this.effects = effects;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is ignored; the action is applied to AppUtils.currentTarget() instead.
        CompatUtils2.handleClick(AppUtils.currentTarget());
    }
}
