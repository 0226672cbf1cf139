package developer;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.widget.TextView;

import com.my.CompatUtils2;
import com.my.RuntimeUtils;
import com.my.StringDecoder;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Third step, fired by the timer 1500 after ScheduleAnimationTask ran. It wraps the values in a
 * DecryptTextRunnable and passes that to runOnActivity.
 */
class AnimationTimerTask extends TimerTask
{
	final ScheduleAnimationTask owner;

	private final Activity activity;

	private final TextView view;

	private final ObjectAnimator animator;

	private final Timer timer;

	AnimationTimerTask(ScheduleAnimationTask owner1, Activity activity1,
			TextView view1, ObjectAnimator animator1, Timer timer1)
	{
		super();
		this.owner = owner1;
		this.activity = activity1;
		this.view = view1;
		this.animator = animator1;
		this.timer = timer1;
	}

	@Override
	public void run()
	{
		final Activity a = getActivity(this);
		final TextView v = getView(this);
		final ObjectAnimator anim = getAnimator(this);
		final Timer t = getTimer(this);
		// The DecryptTextRunnable constructor takes view, animator, timer, activity, an order
		// unlike this class's constructor.
		ObfuscatedStringUtil.runOnActivity(a, new DecryptTextRunnable(this, v,
				anim, t, a));
	}

	public static ObjectAnimator checkedAnimator(Object container2)
	{
		return CompatUtils2.getCheck() > 0
				? readAnimator((AnimationTimerTask) container2) : null;
	}

	public static ObjectAnimator readAnimator(Object container3)
	{
		// This accepts any getState of zero or more, while the other tasks require exactly zero.
		return RuntimeUtils.getState() >= 0
				? ((AnimationTimerTask) container3).animator : null;
	}

	public static Timer getTimer(Object container4)
	{
		return AppUtils.getFlagB() < 0 ? checkedTimer(container4) : null;
	}

	public static TextView getView(Object container5)
	{
		return SupportUtils.getLevelC() < 0 ? checkedView(container5) : null;
	}

	public static TextView checkedView(Object container6)
	{
		return CompatUtils2.getCheck() > 0
				? readView((AnimationTimerTask) container6) : null;
	}

	public static TextView readView(Object container7)
	{
		// Unlike ScheduleAnimationTask.readView, this needs getIndex strictly below zero, so a
		// zero index yields null here.
		return StringDecoder.getIndex() < 0
				? ((AnimationTimerTask) container7).view : null;
	}

	public static Activity getActivity(Object container8)
	{
		return DeveloperUtils.getIndex() >= 0 ? checkedActivity(container8)
				: null;
	}

	public static Activity checkedActivity(Object container9)
	{
		return ObfuscatedStringUtil.getMode() < 0
				? readActivity((AnimationTimerTask) container9) : null;
	}

	public static Activity readActivity(Object container10)
	{
		return CompatUtils2.getRank() >= 0
				? ((AnimationTimerTask) container10).activity : null;
	}

	public static ObjectAnimator getAnimator(Object container11)
	{
		return StringCrypto.getSize() <= 0 ? checkedAnimator(container11)
				: null;
	}

	public static Timer checkedTimer(Object container12)
	{
		return ObfuscatedStringUtil.getMode() < 0
				? readTimer((AnimationTimerTask) container12) : null;
	}

	public static Timer readTimer(Object container13)
	{
		return DeveloperUtils.getIndex() >= 0
				? ((AnimationTimerTask) container13).timer : null;
	}
}
