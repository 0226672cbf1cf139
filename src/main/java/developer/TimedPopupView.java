/*
 * Builds a two-part card dialog from views handed to the constructor and shows it through
 * DialogCalls.dialog(), as this class's PopupCallback implementation. showDialog first parses
 * messageText into a HashMap for TextSizeCalls.storeValues. If the activity is active, it raises a
 * counter in shared preferences before touching any view. It then sets layout, text, colors and
 * listeners on a header (icon, title, message) and a lower box (heading, fixed-height scroll list,
 * two buttons), nests them, rounds their corners and shows the dialog. Views are reached through
 * static get, fetch and read accessors chained in that order, each gated on a check in another
 * class, so any failed gate yields null.
 */
package developer;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.my.AnimatorCalls;
import com.my.EditorCalls;
import com.my.ElevationCalls;
import com.my.Gates;
import com.my.PaddingCalls;
import com.my.PopupCalls;
import com.my.ScrollCalls;
import com.my.TextViewCalls;
import com.my.ViewCalls;
import com.my.ViewGroupCalls;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Timer;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * Holds the views and helpers of one popup. No view is created here: each one arrives through the
 * constructor, and showDialog only configures and nests them.
 */
class TimedPopupView implements PopupCallback {

    /**
     * Package-private, unlike the other fields, so other classes in the developer package can
     * reach it directly.
     */
    final ActivityTracker tracker;
    private final Activity activity;
    private final LinearLayout rootLayout;
    private final LinearLayout headerLayout;
    private final TextView titleView;
    private final ObjectAnimator fadeAnimator;
    private final Timer timer;
    private final LinearLayout iconColumn;
    private final LinearLayout contentBox;
    private final ImageView iconView;
    private final LinearLayout actionLayout;
    private final TextView messageView;
    private final LinearLayout listLayout;
    private final TextView subtitleView;
    private final TextView positiveView;
    private final ScrollView scrollView;
    private final LinearLayout iconBox;
    private final LinearLayout textColumn;
    private final TextView negativeView;
    private final TextView headingView;

    /**
     * The parameter order differs from the field declaration order. For example, iconColumn is the
     * fifth parameter but the eighth field. Many parameters share a type, so swapped arguments
     * still compile and only show up as a misplaced view.
     */
    TimedPopupView(ActivityTracker tracker, Activity activity, LinearLayout rootLayout, LinearLayout headerLayout, LinearLayout iconColumn, LinearLayout iconBox, ImageView iconView, LinearLayout textColumn, TextView titleView, ObjectAnimator fadeAnimator, Timer timer, TextView messageView, LinearLayout contentBox, TextView headingView, ScrollView scrollView, LinearLayout listLayout, TextView subtitleView, LinearLayout actionLayout, TextView positiveView, TextView negativeView) {
        this.tracker = tracker;
        this.activity = activity;
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.iconColumn = iconColumn;
        this.iconBox = iconBox;
        this.iconView = iconView;
        this.textColumn = textColumn;
        this.titleView = titleView;
        this.fadeAnimator = fadeAnimator;
        this.timer = timer;
        this.messageView = messageView;
        this.contentBox = contentBox;
        this.headingView = headingView;
        this.scrollView = scrollView;
        this.listLayout = listLayout;
        this.subtitleView = subtitleView;
        this.actionLayout = actionLayout;
        this.positiveView = positiveView;
        this.negativeView = negativeView;
    }

    // Guarded accessors: each returns null when its check fails.

    public static TextView getPositiveView(Object o) {
        // Outer layer of three. This gate is checked first, then fetchPositiveView's
        // LayoutCalls.state() <= 0, then readPositiveView's TextStyleCalls.state() > 0. With
        // states 0, -1 and 2 the field comes back; change the last one to 0 and every layer
        // returns null.
        return DialogCalls.state() <= 0 ? fetchPositiveView(o) : null;
    }

    public static ScrollView readScrollView(Object o) {
        // The cast runs only when the gate passes, because the conditional evaluates only the
        // chosen branch. A non-TimedPopupView argument therefore throws ClassCastException only in
        // that case, and the same holds for every read accessor here.
        return Gates.level() < 0 ? ((TimedPopupView) o).scrollView : null;
    }

    public static LinearLayout fetchRootLayout(Object o) {
        // Middle layer for the root layout. getRootLayout needs ViewCalls.phase() <= 0, this one
        // needs ViewAssets.state() >= 0, and readRootLayout needs ScrollCalls.state() >= 0.
        return ViewAssets.state() >= 0 ? readRootLayout(o) : null;
    }

    public static GradientDrawable getPositiveBackground(Object o, int radius, int color) {
        // Gates on ScrollCalls.state() >= 0, then PaddingCalls.phase() <= 0, then
        // EditorCalls.state() <= 0 before configure() runs. The radius and color pass through
        // every layer unchanged, so 50 at the call site reaches configure() as 50.
        return ScrollCalls.state() >= 0 ? fetchPositiveBackground(o, radius, color) : null;
    }

    public static TextView getHeadingView(Object o) {
        // The heading needs this gate, then StringCalls.phase() > 0 in fetchHeadingView, then
        // BackgroundCalls.state() < 0 in readHeadingView.
        return TextStyleCalls.state() >= 0 ? fetchHeadingView(o) : null;
    }

    public static TextView readTitleView(Object o) {
        // The whole title chain needs ScrollCalls.state() > 0, StringCalls.phase() > 0 and
        // StringCalls.state() <= 0 together.
        return StringCalls.state() <= 0 ? ((TimedPopupView) o).titleView : null;
    }

    public static LinearLayout getContentBox(Object o) {
        // The content box chain needs Gates.level() < 0, then PaddingCalls.phase() <= 0, then
        // TextViewCalls.state() > 0.
        return Gates.level() < 0 ? fetchContentBox(o) : null;
    }

    public static ImageView readIconView(Object o) {
        // Inner gate of the icon chain. It is reached only after getIconView's
        // BackgroundCalls.state() <= 0 and fetchIconView's AnimatorCalls.state() > 0.
        return StrokeCalls.state() >= 0 ? ((TimedPopupView) o).iconView : null;
    }

    public static TextView readNegativeView(Object o) {
        // Inner gate of the negative-button chain, after ElevationCalls.state() < 0 in
        // getNegativeView and StringCalls.phase() >= 0 in fetchNegativeView.
        return ToastCalls.state() > 0 ? ((TimedPopupView) o).negativeView : null;
    }

    public static ObjectAnimator getFadeAnimator(Object o) {
        // The fade animator chain requires three negatives in a row: EditorCalls.state(), then
        // ViewCalls.state(), then BackgroundCalls.state().
        return EditorCalls.state() < 0 ? fetchFadeAnimator(o) : null;
    }

    public static TextView getNegativeView(Object o) {
        return ElevationCalls.state() < 0 ? fetchNegativeView(o) : null;
    }

    public static LinearLayout fetchTextColumn(Object o) {
        // getTextColumn admits only a PaddingCalls.mode() of exactly 0. This layer then needs
        // PaddingCalls.state() < 0, and readTextColumn needs BackgroundColorCalls.state() > 0.
        return PaddingCalls.state() < 0 ? readTextColumn(o) : null;
    }

    /**
     * Its target is cast to RoundedDrawable, not TimedPopupView, so callers must pass the drawable factory
     * and not the popup.
     */
    public static GradientDrawable fetchPositiveBackground(Object o, int radius, int color) {
        // Middle layer between getPositiveBackground and readPositiveBackground. When
        // PaddingCalls.phase() is positive it returns null without casting or configuring
        // anything.
        return PaddingCalls.phase() <= 0 ? readPositiveBackground(o, radius, color) : null;
    }

    public static String errorMessage() {
        // Supplies the toast text for the IllegalArgumentException path in showDialog. When
        // PaddingCalls.mode() is negative, makeText receives null in place of a message.
        return PaddingCalls.mode() >= 0 ? ViewGroupCalls.errorText() : null;
    }

    public static LinearLayout readIconBox(Object o) {
        // Inner gate of the icon box chain, after getIconBox's ScrollContent.state() <= 0 and
        // fetchIconBox's TextSizeCalls.phase() <= 0.
        return TextViewCalls.state() > 0 ? ((TimedPopupView) o).iconBox : null;
    }

    public static LinearLayout getIconBox(Object o) {
        return ScrollContent.state() <= 0 ? fetchIconBox(o) : null;
    }

    public static LinearLayout getListLayout(Object o) {
        // This gate is strict (< 0), whereas getIconBox accepts ScrollContent.state() == 0. At
        // state 0 the icon box can be reachable while the list layout comes back null. Past this
        // gate, BackgroundCalls.phase() > 0 and ViewAssets.phase() >= 0 must also hold.
        return ScrollContent.state() < 0 ? fetchListLayout(o) : null;
    }

    public static TextView getTitleView(Object o) {
        // Needs ScrollCalls.state() > 0, while getMessageView accepts >= 0. At state 0 the title
        // is null while the message view may still be returned.
        return ScrollCalls.state() > 0 ? fetchTitleView(o) : null;
    }

    /**
     * Its target is cast to CardDrawable. The two ints are forwarded to configure() unchanged.
     */
    public static GradientDrawable fetchNegativeBackground(Object o, int radius, int color) {
        // Middle layer of the negative background chain. getNegativeBackground needs
        // BackgroundColorCalls.state() > 0, this needs TextStyleCalls.phase() <= 0, and
        // readNegativeBackground needs DialogCalls.state() < 0.
        return TextStyleCalls.phase() <= 0 ? readNegativeBackground(o, radius, color) : null;
    }

    public static ObjectAnimator fetchFadeAnimator(Object o) {
        return ViewCalls.state() < 0 ? readFadeAnimator(o) : null;
    }

    public static TextView fetchHeadingView(Object o) {
        return StringCalls.phase() > 0 ? readHeadingView(o) : null;
    }

    public static Timer getTimer(Object o) {
        // The timer chain needs TextViewCalls.state() > 0, then PrefsCalls.state() >= 0, then
        // PaddingCalls.mode() >= 0. showDialog calls it twice: once for the task and once for
        // scheduling.
        return TextViewCalls.state() > 0 ? fetchTimer(o) : null;
    }

    public static TextView readHeadingView(Object o) {
        return BackgroundCalls.state() < 0 ? ((TimedPopupView) o).headingView : null;
    }

    public static void addChild(Object parent, Object child) {
        if (PopupCalls.state() <= 0) {
            // When PopupCalls.state() is positive the child is silently not added. Nothing is
            // thrown, so the hierarchy can end up partly nested.
            ViewGroupCalls.addView(parent, child);
        }
    }

    public static TextView readPositiveView(Object o) {
        return TextStyleCalls.state() > 0 ? ((TimedPopupView) o).positiveView : null;
    }

    public static Timer readTimer(Object o) {
        return PaddingCalls.mode() >= 0 ? ((TimedPopupView) o).timer : null;
    }

    public static LinearLayout readActionLayout(Object o) {
        // Inner gate of the action layout chain, after getActionLayout's ToastCalls.state() >= 0
        // and fetchActionLayout's ViewCalls.state() <= 0.
        return ViewCalls.phase() <= 0 ? ((TimedPopupView) o).actionLayout : null;
    }

    public static TextView getSubtitleView(Object o) {
        // The subtitle chain needs EditorCalls.state() < 0 and EditorCalls.phase() >= 0, then
        // TextSizeCalls.state() >= 0.
        return EditorCalls.state() < 0 ? fetchSubtitleView(o) : null;
    }

    public static Activity getActivity(Object o) {
        // The activity chain needs StrokeCalls.state() > 0, TextViewCalls.phase() >= 0 and
        // TextSizeCalls.state() > 0. showDialog uses the result for the active check, preferences,
        // the animation task, the negative listener and both toasts.
        return StrokeCalls.state() > 0 ? fetchActivity(o) : null;
    }

    public static GradientDrawable readNegativeBackground(Object o, int radius, int color) {
        // Casts to CardDrawable and returns what configure() builds. showDialog creates a fresh
        // CardDrawable around this popup for each call.
        return DialogCalls.state() < 0 ? ((CardDrawable) o).configure(radius, color) : null;
    }

    public static ScrollView getScrollView(Object o) {
        // The scroll view chain needs TextViewCalls.state() > 0, then TextStyleCalls.mode() < 0,
        // then Gates.level() < 0.
        return TextViewCalls.state() > 0 ? fetchScrollView(o) : null;
    }

    public static LinearLayout getHeaderLayout(Object o) {
        return ElevationCalls.state() < 0 ? fetchHeaderLayout(o) : null;
    }

    public static Timer fetchTimer(Object o) {
        // Middle layer between getTimer and readTimer. It returns null when PrefsCalls.state() is
        // negative.
        return PrefsCalls.state() >= 0 ? readTimer(o) : null;
    }

    public static TextView getMessageView(Object o) {
        // The message chain needs ScrollCalls.state() >= 0, PaddingCalls.phase() < 0 and
        // BackgroundCalls.state() < 0.
        return ScrollCalls.state() >= 0 ? fetchMessageView(o) : null;
    }

    /**
     * Its target is cast to TypeHolder. The Type it yields is what the JSON conversion at the top of showDialog
     * parses into.
     */
    public static Type fetchHolderType(Object o) {
        // Sits between getHolderType (ViewCalls.phase() <= 0) and readHolderType
        // (TextSizeCalls.state() >= 0).
        return ScrollCalls.phase() <= 0 ? readHolderType(o) : null;
    }

    public static TextView fetchMessageView(Object o) {
        return PaddingCalls.phase() < 0 ? readMessageView(o) : null;
    }

    public static LinearLayout readTextColumn(Object o) {
        return BackgroundColorCalls.state() > 0 ? ((TimedPopupView) o).textColumn : null;
    }

    public static ObjectAnimator readFadeAnimator(Object o) {
        return BackgroundCalls.state() < 0 ? ((TimedPopupView) o).fadeAnimator : null;
    }

    public static LinearLayout getActionLayout(Object o) {
        return ToastCalls.state() >= 0 ? fetchActionLayout(o) : null;
    }

    public static LinearLayout readContentBox(Object o) {
        return TextViewCalls.state() > 0 ? ((TimedPopupView) o).contentBox : null;
    }

    public static LinearLayout readHeaderLayout(Object o) {
        return ToastCalls.state() > 0 ? ((TimedPopupView) o).headerLayout : null;
    }

    public static TextView readSubtitleView(Object o) {
        return TextSizeCalls.state() >= 0 ? ((TimedPopupView) o).subtitleView : null;
    }

    public static TextView fetchSubtitleView(Object o) {
        return EditorCalls.phase() >= 0 ? readSubtitleView(o) : null;
    }

    public static TextView readMessageView(Object o) {
        return BackgroundCalls.state() < 0 ? ((TimedPopupView) o).messageView : null;
    }

    public static LinearLayout readRootLayout(Object o) {
        return ScrollCalls.state() >= 0 ? ((TimedPopupView) o).rootLayout : null;
    }

    public static LinearLayout fetchIconColumn(Object o) {
        return ScrollCalls.phase() <= 0 ? readIconColumn(o) : null;
    }

    public static LinearLayout readListLayout(Object o) {
        return ViewAssets.phase() >= 0 ? ((TimedPopupView) o).listLayout : null;
    }

    public static ImageView fetchIconView(Object o) {
        return AnimatorCalls.state() > 0 ? readIconView(o) : null;
    }

    public static LinearLayout getIconColumn(Object o) {
        // Like getTextColumn, this needs PaddingCalls.mode() to be exactly 0. readTimer and
        // errorMessage accept any mode >= 0.
        return PaddingCalls.mode() == 0 ? fetchIconColumn(o) : null;
    }

    public static GradientDrawable getNegativeBackground(Object o, int radius, int color) {
        return BackgroundColorCalls.state() > 0 ? fetchNegativeBackground(o, radius, color) : null;
    }

    public static LinearLayout getTextColumn(Object o) {
        return PaddingCalls.mode() == 0 ? fetchTextColumn(o) : null;
    }

    public static LinearLayout readIconColumn(Object o) {
        return PopupCalls.state() < 0 ? ((TimedPopupView) o).iconColumn : null;
    }

    public static TextView fetchPositiveView(Object o) {
        return LayoutCalls.state() <= 0 ? readPositiveView(o) : null;
    }

    public static String titleColor(Object o) {
        // The TypeFormatter is passed straight to ViewGroupCalls.titleColor. showDialog decodes
        // the result and parses it as the title's color, so a null here reaches that decode step.
        return ToastCalls.state() >= 0 ? ViewGroupCalls.titleColor(o) : null;
    }

    public static ImageView getIconView(Object o) {
        return BackgroundCalls.state() <= 0 ? fetchIconView(o) : null;
    }

    public static GradientDrawable readPositiveBackground(Object o, int radius, int color) {
        return EditorCalls.state() <= 0 ? ((RoundedDrawable) o).configure(radius, color) : null;
    }

    public static Type readHolderType(Object o) {
        // Reads the Type from the TypeHolder that showDialog builds around this popup.
        return TextSizeCalls.state() >= 0 ? ((TypeHolder) o).getType() : null;
    }

    public static Activity fetchActivity(Object o) {
        return TextViewCalls.phase() >= 0 ? readActivity(o) : null;
    }

    public static LinearLayout fetchIconBox(Object o) {
        return TextSizeCalls.phase() <= 0 ? readIconBox(o) : null;
    }

    public static TextView fetchTitleView(Object o) {
        return StringCalls.phase() > 0 ? readTitleView(o) : null;
    }

    public static Type getHolderType(Object o) {
        return ViewCalls.phase() <= 0 ? fetchHolderType(o) : null;
    }

    public static LinearLayout getRootLayout(Object o) {
        return ViewCalls.phase() <= 0 ? fetchRootLayout(o) : null;
    }

    public static ScrollView fetchScrollView(Object o) {
        return TextStyleCalls.mode() < 0 ? readScrollView(o) : null;
    }

    public static LinearLayout fetchListLayout(Object o) {
        return BackgroundCalls.phase() > 0 ? readListLayout(o) : null;
    }

    public static Activity readActivity(Object o) {
        return TextSizeCalls.state() > 0 ? ((TimedPopupView) o).activity : null;
    }

    public static LinearLayout fetchContentBox(Object o) {
        return PaddingCalls.phase() <= 0 ? readContentBox(o) : null;
    }

    public static LinearLayout fetchHeaderLayout(Object o) {
        return TextStyleCalls.mode() < 0 ? readHeaderLayout(o) : null;
    }

    public static TextView fetchNegativeView(Object o) {
        return StringCalls.phase() >= 0 ? readNegativeView(o) : null;
    }

    public static LinearLayout fetchActionLayout(Object o) {
        return ViewCalls.state() <= 0 ? readActionLayout(o) : null;
    }

    @Override
    public void showDialog(String titleText, String messageText, HashMap<String, Object> params) {
        // This runs before either try block. An exception from parsing or storing is therefore not
        // caught in this method, and the step runs whether or not the activity is active. The raw
        // HashMap cast fails with ClassCastException if the converter yields another type.
        TextSizeCalls.storeValues((HashMap) GravityCalls.fromJson(new JsonConverter(),
                CommitCalls.unwrap(ElevationCalls.prepare(messageText),
                TextSizeCalls.keyFrom(new DecodeKey())), getHolderType(new TypeHolder(this))));
        try {
            // Only an active activity gets the counter update and the dialog. Otherwise showDialog
            // ends after the parse, with nothing shown.
            if (ViewCalls.isActive(getActivity(this))) {
                // Increments a counter kept in shared preferences
                CommitCalls.apply(BackgroundCalls.putInt(EditorCalls.edit(PrefsCalls.getPreferences(getActivity(this),
                        BackgroundColorCalls.prefsName(), Context.MODE_PRIVATE)),
                        StringCalls.asString(ViewCalls.decode(PrefsCalls.keySeed(),
                        StringCalls.counterKey(new TypeFormatter()))),
                        DialogCalls.getInt(PrefsCalls.getPreferences(getActivity(this),
                        BackgroundColorCalls.prefsName(), Context.MODE_PRIVATE),
                        StringCalls.asString(ViewCalls.decode(PrefsCalls.keySeed(),
                        StringCalls.counterKey(new TypeFormatter()))), 0) + 1));
                // The counter is written before this try, so it rises by one on each active call
                // even when building the layout later fails. On first use getInt falls back to 0,
                // so the stored value becomes 1.
                try {
                    // Root container
                    LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
                    // The root fills the width and wraps its height. Margins and padding of 17
                    // apply on all four sides.
                    PrefsCalls.setMargins(rootParams, 17, 17, 17, 17);
                    // No accessor result is cached. Each getRootLayout call re-runs its three
                    // gates, and the same holds for every view fetched below.
                    LayoutCalls.setLayoutParams(getRootLayout(this), rootParams);
                    PaddingCalls.setPadding(getRootLayout(this), 17, 17, 17, 17);
                    BackgroundColorCalls.setBackgroundColor(getRootLayout(this), 16777215);
                    // Vertical: the header stacks above the content box.
                    LayoutCalls.setOrientation(getRootLayout(this), LinearLayout.VERTICAL);

                    // Header row
                    LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
                    // Margins in LayoutParams are raw pixels, so this spacing of 17 does not scale
                    // with screen density.
                    PrefsCalls.setMargins(headerParams, 17, 17, 17, 17);
                    LayoutCalls.setLayoutParams(getHeaderLayout(this), headerParams);
                    PaddingCalls.setPadding(getHeaderLayout(this), 17, 17, 17, 17);
                    BackgroundColorCalls.setBackgroundColor(getHeaderLayout(this), 16777215);
                    // Horizontal: the icon column sits to the left of the title and message
                    // column.
                    LayoutCalls.setOrientation(getHeaderLayout(this), LinearLayout.HORIZONTAL);

                    // Wrap width keeps the column as narrow as its icon. Match height lets it span
                    // the header's full height.
                    LinearLayout.LayoutParams iconColumnParams = new LinearLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT);
                    LayoutCalls.setLayoutParams(getIconColumn(this), iconColumnParams);
                    BackgroundColorCalls.setBackgroundColor(getIconColumn(this), android.R.color.transparent);
                    LayoutCalls.setOrientation(getIconColumn(this), LinearLayout.VERTICAL);

                    LinearLayout.LayoutParams iconBoxParams = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
                    LayoutCalls.setLayoutParams(getIconBox(this), iconBoxParams);
                    BackgroundColorCalls.setBackgroundColor(getIconBox(this), android.R.color.transparent);
                    // Centres the icon inside its column.
                    PopupCalls.setGravity(getIconBox(this), Gravity.CENTER);
                    LayoutCalls.setOrientation(getIconBox(this), LinearLayout.VERTICAL);

                    // Icon
                    LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(80, 80);
                    DialogCalls.setScaleType(getIconView(this), TextStyleCalls.iconScaleType());
                    // The 80 by 80 size set in iconParams is in pixels, not density-independent
                    // units.
                    ViewCalls.setImageLayoutParams(getIconView(this), iconParams);
                    PaddingCalls.setImagePadding(getIconView(this), 0, 0, 0, 0);
                    PaddingCalls.setImageBackground(getIconView(this), android.R.color.transparent);
                    ViewAssets.loadImage(getIconView(this),
                            StringCalls.asString(ViewCalls.decode(PrefsCalls.keySeed(),
                            GravityCalls.iconData(new TypeFormatter()))));
                    addChild(getIconBox(this), getIconView(this));
                    addChild(getIconColumn(this), getIconBox(this));

                    // In a horizontal LinearLayout without weights, MATCH_PARENT takes the width
                    // left after the icon column. The 17-pixel left margin set next comes out of
                    // that width.
                    LinearLayout.LayoutParams textColumnParams = new LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
                    textColumnParams.leftMargin = 17;
                    LayoutCalls.setLayoutParams(getTextColumn(this), textColumnParams);
                    BackgroundColorCalls.setBackgroundColor(getTextColumn(this), android.R.color.transparent);
                    // The text is centred vertically and aligned to the left.
                    PopupCalls.setGravity(getTextColumn(this), Gravity.CENTER_VERTICAL | Gravity.LEFT);
                    LayoutCalls.setOrientation(getTextColumn(this), LinearLayout.VERTICAL);

                    // Title
                    LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
                    // A 3-pixel gap between the title and the message below it.
                    titleParams.bottomMargin = 3;
                    BackgroundColorCalls.setTextLayoutParams(getTitleView(this), titleParams);
                    BackgroundColorCalls.setTextBackgroundColor(getTitleView(this), android.R.color.transparent);
                    TextStyleCalls.setText(getTitleView(this),
                            StringCalls.asString(ViewCalls.decode(PrefsCalls.keySeed(),
                            ElevationCalls.titleText(new TypeFormatter()))));
                    // The current typeface is read first, so the bold style is added on top of the
                    // existing family.
                    TextView view = getTitleView(this);
                    // Bold, applied on top of the title's current typeface.
                    ViewCalls.setTypeface(view, ViewAssets.getTypeface(view), Typeface.BOLD);
                    TextSizeCalls.setTextSize(getTitleView(this), 20.0F);
                    TextStyleCalls.setTextColor(getTitleView(this),
                            ToastCalls.parseColor(StringCalls.asString(ViewCalls.decode(PrefsCalls.keySeed(),
                            titleColor(new TypeFormatter())))));

                    // Title animation, repeated by the timer
                    AnimatorCalls.setTarget(getFadeAnimator(this), getTitleView(this));
                    // The task gets the same activity, timer, title view and animator used here.
                    // It therefore drives the animator that setTarget has just bound to the title.
                    StartAnimationTask colorChanger = new StartAnimationTask(this, getActivity(this), getTimer(this),
                            getTitleView(this), getFadeAnimator(this));
                    // In Timer.schedule, 0 and 3200 are the delay and period in milliseconds: the
                    // first run comes at once and later ones about 3.2 s apart. Scheduling happens
                    // mid-build, so a later failure in this try does not undo it.
                    CommitCalls.schedule(getTimer(this), colorChanger, 0L, 3200L);

                    // Message
                    LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
                    BackgroundColorCalls.setTextLayoutParams(getMessageView(this), messageParams);
                    BackgroundColorCalls.setTextBackgroundColor(getMessageView(this), android.R.color.transparent);
                    TextStyleCalls.setText(getMessageView(this),
                            StringCalls.asString(ViewCalls.decode(PrefsCalls.keySeed(),
                            ScrollCalls.messageText(new TypeFormatter()))));
                    TextSizeCalls.setTextSize(getMessageView(this), 14.0F);
                    // Unlike the other text colors, the message color comes straight from
                    // PaddingCalls.messageColor() without the decode step.
                    TextStyleCalls.setTextColor(getMessageView(this),
                            ToastCalls.parseColor(PaddingCalls.messageColor()));

                    // Organize the header hierarchy
                    addChild(getTextColumn(this), getTitleView(this));
                    // The order of addition sets the stacking in the vertical text column: title
                    // first, message under it.
                    addChild(getTextColumn(this), getMessageView(this));
                    addChild(getHeaderLayout(this), getIconColumn(this));
                    // The icon column was added just before, so in the horizontal header it sits
                    // left of the text column.
                    addChild(getHeaderLayout(this), getTextColumn(this));
                    // Added before the content box at the end of the build, so the header sits on
                    // top in the vertical root.
                    addChild(getRootLayout(this), getHeaderLayout(this));

                    // Lower container
                    LinearLayout.LayoutParams contentBoxParams = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
                    contentBoxParams.leftMargin = 17;
                    contentBoxParams.rightMargin = 17;
                    LayoutCalls.setLayoutParams(getContentBox(this), contentBoxParams);
                    // Padding is 15 at the top and 0 at the bottom. The space below the last
                    // button comes from the negative button's bottom margin of 17.
                    PaddingCalls.setPadding(getContentBox(this), 17, 15, 17, 0);
                    BackgroundColorCalls.setBackgroundColor(getContentBox(this), android.R.color.transparent);
                    LayoutCalls.setOrientation(getContentBox(this), LinearLayout.VERTICAL);

                    LinearLayout.LayoutParams headingParams = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
                    // A 7-pixel gap between the heading and the action area below it.
                    headingParams.bottomMargin = 7;
                    BackgroundColorCalls.setTextLayoutParams(getHeadingView(this), headingParams);
                    BackgroundColorCalls.setTextBackgroundColor(getHeadingView(this), android.R.color.transparent);
                    GravityCalls.setTextGravity(getHeadingView(this), Gravity.CENTER_VERTICAL | Gravity.LEFT);
                    TextStyleCalls.setText(getHeadingView(this),
                            StringCalls.asString(ViewCalls.decode(PrefsCalls.keySeed(),
                            TextSizeCalls.headingText(new TypeFormatter()))));
                    TextSizeCalls.setTextSize(getHeadingView(this), 16.0F);
                    TextStyleCalls.setTextColor(getHeadingView(this),
                            ToastCalls.parseColor(LayoutCalls.headingColor()));

                    // Scrollable area
                    LinearLayout.LayoutParams listAreaParams = new LinearLayout.LayoutParams(MATCH_PARENT, 200);
                    // The fixed 200-pixel height keeps the list inside that band and scrolls it
                    // instead of stretching the card.
                    ScrollCalls.setScrollLayoutParams(getScrollView(this), listAreaParams);
                    ScrollCalls.setScrollBackground(getScrollView(this), android.R.color.transparent);

                    // Wrap height lets the list grow past the 200-pixel scroll area; the
                    // ScrollView then scrolls it.
                    LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
                    LayoutCalls.setLayoutParams(getListLayout(this), listParams);
                    LayoutCalls.setOrientation(getListLayout(this), LinearLayout.VERTICAL);
                    BackgroundColorCalls.setBackgroundColor(getListLayout(this), android.R.color.transparent);

                    LinearLayout.LayoutParams subtitleParams = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
                    subtitleParams.bottomMargin = 17;
                    BackgroundColorCalls.setTextLayoutParams(getSubtitleView(this), subtitleParams);
                    // Padding only at the bottom (2 pixels); the other three sides stay at 0.
                    TextViewCalls.setTextPadding(getSubtitleView(this), 0, 0, 0, 2);
                    BackgroundColorCalls.setTextBackgroundColor(getSubtitleView(this), android.R.color.transparent);
                    GravityCalls.setTextGravity(getSubtitleView(this), Gravity.CENTER_VERTICAL | Gravity.LEFT);
                    TextStyleCalls.setText(getSubtitleView(this),
                            StringCalls.asString(ViewCalls.decode(PrefsCalls.keySeed(),
                            EditorCalls.subtitleText(new TypeFormatter()))));
                    TextSizeCalls.setTextSize(getSubtitleView(this), 14.0F);
                    TextStyleCalls.setTextColor(getSubtitleView(this),
                            ToastCalls.parseColor(StringCalls.asString(ViewCalls.decode(PrefsCalls.keySeed(),
                            CommitCalls.subtitleColor(new TypeFormatter())))));

                    addChild(getContentBox(this), getHeadingView(this));
                    addChild(getListLayout(this), getSubtitleView(this));
                    // ScrollView accepts a single direct child. That is why the subtitle goes into
                    // listLayout, and only listLayout is handed to the scroll view.
                    ScrollContent.addContent(getScrollView(this), getListLayout(this));

                    LinearLayout.LayoutParams actionParams = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
                    LayoutCalls.setLayoutParams(getActionLayout(this), actionParams);
                    // Two pixels of padding on the left and right sides only.
                    PaddingCalls.setPadding(getActionLayout(this), 2, 0, 2, 0);
                    BackgroundColorCalls.setBackgroundColor(getActionLayout(this), android.R.color.transparent);
                    LayoutCalls.setOrientation(getActionLayout(this), LinearLayout.VERTICAL);

                    // Positive button, shown only when the decoded values match
                    LinearLayout.LayoutParams positiveParams = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
                    // The positive button gets a 5-pixel top margin, against 10 for the negative
                    // one, which keeps the two buttons close together.
                    positiveParams.topMargin = 5;
                    positiveParams.leftMargin = 20;
                    positiveParams.rightMargin = 20;
                    BackgroundColorCalls.setTextLayoutParams(getPositiveView(this), positiveParams);
                    TextViewCalls.setTextPadding(getPositiveView(this), 10, 10, 10, 10);
                    GravityCalls.setTextGravity(getPositiveView(this), Gravity.CENTER);
                    // When the strings don't match, the button is gone: it takes no space and gets
                    // no clicks, though its listener is still attached.
                    if (ScrollCalls.matches(StringCalls.asString(ViewCalls.decode(PrefsCalls.keySeed(),
                            PopupCalls.positiveSwitch(new TypeFormatter()))), TextViewCalls.switchValue())) {
                        // Text, size, caps, colors and background are all set only in this branch.
                        // When the match fails, the hidden button keeps whatever state the view
                        // already had.
                        DialogCalls.setVisibility(getPositiveView(this), View.VISIBLE);
                        TextStyleCalls.setText(getPositiveView(this),
                                StringCalls.asString(ViewCalls.decode(PrefsCalls.keySeed(),
                                GravityCalls.positiveText(new TypeFormatter()))));
                        TextSizeCalls.setTextSize(getPositiveView(this), 14.0F);
                        // Applied after setText; the caps setting changes how the text is shown,
                        // not the stored string.
                        TextViewCalls.setAllCaps(getPositiveView(this));
                        TextStyleCalls.setTextColor(getPositiveView(this),
                                ToastCalls.parseColor(StringCalls.asString(ViewCalls.decode(PrefsCalls.keySeed(),
                                StrokeCalls.positiveTextColor(new TypeFormatter())))));
                        // The first argument of 50 and the parsed color go through
                        // getPositiveBackground to the drawable's configure().
                        AnimatorCalls.setBackground(getPositiveView(this),
                                getPositiveBackground(new RoundedDrawable(this), 50,
                                ToastCalls.parseColor(StringCalls.asString(ViewCalls.decode(PrefsCalls.keySeed(),
                                AnimatorCalls.positiveBackgroundColor(new TypeFormatter()))))));
                    } else {
                        DialogCalls.setVisibility(getPositiveView(this), View.GONE);
                    }
                    ViewCalls.setOnClickListener(getPositiveView(this), new ActionClickListener(this));

                    // Negative button
                    LinearLayout.LayoutParams negativeParams = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
                    // This bottom margin is the card's only spacing below the buttons, because the
                    // content box has no bottom padding.
                    negativeParams.bottomMargin = 17;
                    negativeParams.topMargin = 10;
                    negativeParams.leftMargin = 20;
                    negativeParams.rightMargin = 20;
                    BackgroundColorCalls.setTextLayoutParams(getNegativeView(this), negativeParams);
                    TextViewCalls.setTextPadding(getNegativeView(this), 10, 10, 10, 10);
                    // Unlike the positive button, the negative one always gets its background,
                    // text and colors, with no visibility check. A fresh CardDrawable wraps this
                    // popup.
                    AnimatorCalls.setBackground(getNegativeView(this),
                            getNegativeBackground(new CardDrawable(this), 50,
                            ToastCalls.parseColor(StringCalls.asString(ViewCalls.decode(PrefsCalls.keySeed(),
                            ViewCalls.negativeBackgroundColor(new TypeFormatter()))))));
                    GravityCalls.setTextGravity(getNegativeView(this), Gravity.CENTER);
                    TextStyleCalls.setText(getNegativeView(this),
                            StringCalls.asString(ViewCalls.decode(PrefsCalls.keySeed(),
                            StrokeCalls.negativeText(new TypeFormatter()))));
                    TextSizeCalls.setTextSize(getNegativeView(this), 14.0F);
                    TextStyleCalls.setTextColor(getNegativeView(this),
                            ToastCalls.parseColor(StringCalls.asString(ViewCalls.decode(PrefsCalls.keySeed(),
                            AnimatorCalls.negativeTextColor(new TypeFormatter())))));
                    TextViewCalls.setAllCaps(getNegativeView(this));
                    // The listener gets both this popup and the activity fetched through
                    // getActivity.
                    ViewCalls.setOnClickListener(getNegativeView(this), new IntentLaunchListener(this, getActivity(this)));

                    // Assemble the lower part
                    addChild(getActionLayout(this), getScrollView(this));
                    // In the vertical action layout, the scroll area added just before sits on
                    // top, then the positive button, then the negative one. The scroll view thus
                    // lives inside the action layout, not directly in the content box.
                    addChild(getActionLayout(this), getPositiveView(this));
                    addChild(getActionLayout(this), getNegativeView(this));
                    addChild(getContentBox(this), getActionLayout(this));
                    // Added after the header, so the content box is the lower half of the root.
                    addChild(getRootLayout(this), getContentBox(this));

                    // Top corners rounded
                    GradientDrawable headerDrawable = new GradientDrawable();
                    TextSizeCalls.setColor(headerDrawable, -197380);
                    StrokeCalls.setStroke(headerDrawable, 0, 0);
                    // GradientDrawable reads the eight values as x/y pairs for top-left,
                    // top-right, bottom-right and bottom-left. The four 50s therefore cover only
                    // the two top corners.
                    ViewCalls.setCornerRadii(headerDrawable,
                            new float[]{50.0F, 50.0F, 50.0F, 50.0F, 0.0F, 0.0F, 0.0F, 0.0F});
                    BackgroundCalls.setBackground(getHeaderLayout(this), headerDrawable);
                    // The content box gets the same 8.0F below, and both values are replaced by
                    // the 10.0F calls that follow.
                    ElevationCalls.setElevation(getHeaderLayout(this), 8.0F);

                    // Bottom corners rounded
                    GradientDrawable bottomDrawable = new GradientDrawable();
                    TextSizeCalls.setColor(bottomDrawable, -197380);
                    StrokeCalls.setStroke(bottomDrawable, 0, 0);
                    // The four 50s here fall on the bottom-right and bottom-left pairs, so this
                    // drawable mirrors the header's.
                    ViewCalls.setCornerRadii(bottomDrawable,
                            new float[]{0.0F, 0.0F, 0.0F, 0.0F, 50.0F, 50.0F, 50.0F, 50.0F});
                    BackgroundCalls.setBackground(getContentBox(this), bottomDrawable);
                    ElevationCalls.setElevation(getContentBox(this), 8.0F);

                    // These use the same wrapper and views as the 8.0F calls, so 10.0F is the
                    // value applied last to the header and content box.
                    ElevationCalls.setElevation(getHeaderLayout(this), 10.0F);
                    ElevationCalls.setElevation(getContentBox(this), 10.0F);
                    // Both buttons and the icon get the same 10.0F as the two cards, so all five
                    // share one depth.
                    ScrollCalls.setElevation(getNegativeView(this), 10.0F);
                    ScrollCalls.setElevation(getPositiveView(this), 10.0F);
                    PrefsCalls.setImageElevation(getIconView(this), 10.0F);

                    // Show the dialog with the built layout
                    PrefsCalls.setCancelable(DialogCalls.dialog(), false);
                    // The content view is set before the window is sized and shown. The preceding
                    // setCancelable(false) means the back key does not dismiss the dialog.
                    PopupCalls.setContentView(DialogCalls.dialog(), getRootLayout(this));
                    // A transparent window background lets the card's rounded corners show instead
                    // of the window's own background.
                    AnimatorCalls.setWindowBackground(ViewCalls.getWindow(DialogCalls.dialog()),
                            android.R.color.transparent);
                    // With outside taps also disabled, neither back nor a tap outside closes the
                    // dialog through its own handling.
                    PopupCalls.setCanceledOnTouchOutside(DialogCalls.dialog(), false);
                    // The dialog window fills the screen. The card is placed inside it by its own
                    // margins.
                    GravityCalls.setWindowLayout(ViewCalls.getWindow(DialogCalls.dialog()), MATCH_PARENT,
                            MATCH_PARENT);
                    // Show runs last, after the content and window settings are in place. Each
                    // window step calls DialogCalls.dialog() again rather than holding one
                    // reference.
                    PaddingCalls.show(DialogCalls.dialog());
                } catch (IllegalArgumentException e) {
                    // A failure partway through leaves some views configured and possibly
                    // attached, but the dialog is not shown.
                    ToastCalls.show(ToastCalls.makeText(getActivity(this), errorMessage(), Toast.LENGTH_SHORT));
                }
            }
        } catch (WindowManager.BadTokenException e) {
            // Dialog.show throws BadTokenException when the activity's window token is no longer
            // valid, for example after the activity has finished. The counter has already been
            // raised by this point.
            ToastCalls.show(ToastCalls.makeText(getActivity(this), LayoutCalls.badTokenMessage(), Toast.LENGTH_SHORT));
        }
    }

    /**
     * Dismissal does nothing here: neither argument is read, and the timer scheduled in showDialog
     * is left as it is.
     */
    @Override
    public void onDismissed(String titleText, String messageText) {
    }
}
