package developer;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * The type that the popup's answer is parsed into.
 */
class TypeHolder extends TypeToken<HashMap<String, Object>> {
    final TimedPopupView popupView;

    TypeHolder(TimedPopupView popupView) {
        this.popupView = popupView;
    }
}
