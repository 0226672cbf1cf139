package developer;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.widget.TextView;

import com.my.CompatUtils2;
import com.my.RuntimeUtils;
import com.my.StringHelpers;

import java.util.Timer;
import java.util.TimerTask;

/**
 * First step of the popup chain. It runs on the timer and hands a ScheduleAnimationTask, built
 * from the same timer, activity, view and animator, to runOnActivity.
 */
class StartAnimationTask extends TimerTask
{
	final TimedPopupView owner;

	private final Activity activity;

	private final Timer timer;

	private final TextView view;

	private final ObjectAnimator animator;

	StartAnimationTask(TimedPopupView owner1, Activity activity1, Timer timer1,
			TextView view1, ObjectAnimator animator1)
	{
		super();
		this.owner = owner1;
		this.activity = activity1;
		this.timer = timer1;
		this.view = view1;
		this.animator = animator1;
	}

	@Override
	public void run()
	{
		// Each accessor returns its field only when its whole chain of static checks holds,
		// otherwise null. Any of these four locals may be null and is passed on unchecked.
		final Activity a = getActivity(this);
		final Timer t = getTimer(this);
		final TextView v = getView(this);
		final ObjectAnimator anim = getAnimator(this);
		ObfuscatedStringUtil.runOnActivity(a, new ScheduleAnimationTask(this, t,
				a, v, anim));
	}

	/**
	 * Goes through checkedView and readView. getFlag is tested twice, and all three tests must
	 * hold or the caller gets null.
	 */
	public static TextView getView(Object container2)
	{
		return ObfuscatedStringUtil.getFlag() > 0 ? checkedView(container2)
				: null;
	}

	public static Activity getActivity(Object container3)
	{
		return RuntimeUtils.getState() == 0 ? checkedActivity(container3) : null;
	}

	/**
	 * The cast runs only after getLevelA passes. An argument that is not a StartAnimationTask then
	 * throws ClassCastException.
	 */
	public static Activity checkedActivity(Object container4)
	{
		return SupportUtils.getLevelA() < 0
				? readActivity((StartAnimationTask) container4) : null;
	}

	public static Activity readActivity(Object container5)
	{
		return DeveloperUtils.getIndex() >= 0
				? ((StartAnimationTask) container5).activity : null;
	}

	public static TextView checkedView(Object container6)
	{
		return ObfuscatedStringUtil.getMode() <= 0
				? readView((StartAnimationTask) container6) : null;
	}

	public static Timer checkedTimer(Object container7)
	{
		return NetworkHelper.getSpan() < 0
				? readTimer((StartAnimationTask) container7) : null;
	}

	public static ObjectAnimator getAnimator(Object container8)
	{
		return DeveloperUtils.getIndex() >= 0 ? checkedAnimator(container8)
				: null;
	}

	public static Timer readTimer(Object container9)
	{
		return StringCrypto.getSize() <= 0
				? ((StartAnimationTask) container9).timer : null;
	}

	public static Timer getTimer(Object container10)
	{
		return StringHelpers.getKind() <= 0 ? checkedTimer(container10) : null;
	}

	public static ObjectAnimator readAnimator(Object container11)
	{
		return CompatUtils2.getRank() >= 0
				? ((StartAnimationTask) container11).animator : null;
	}

	public static ObjectAnimator checkedAnimator(Object container12)
	{
		return DeveloperUtils.getCount() > 0
				? readAnimator((StartAnimationTask) container12) : null;
	}

	public static TextView readView(Object container13)
	{
		return ObfuscatedStringUtil.getFlag() > 0
				? ((StartAnimationTask) container13).view : null;
	}
}
