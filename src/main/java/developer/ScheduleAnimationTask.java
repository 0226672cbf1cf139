/*
 * Runnable handed to the activity by StartAnimationTask. It captures the timer, activity, view and
 * animator through guarded getter chains and schedules an AnimationTimerTask carrying them on the
 * timer 1500 ms later. Each get method tests one static value before calling its checked method,
 * which tests another before the read method casts the argument and returns the field. A failed
 * test anywhere yields null.
 */
package developer;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.widget.TextView;

import com.my.CompatUtils;
import com.my.CompatUtils2;
import com.my.FeatureFlags;
import com.my.RuntimeUtils;
import com.my.StringDecoder;
import com.my.StringHelpers;

import java.util.Timer;

class ScheduleAnimationTask implements Runnable
{
	final StartAnimationTask owner;

	private final Timer timer;

	private final Activity activity;

	private final TextView view;

	private final ObjectAnimator animator;

	ScheduleAnimationTask(StartAnimationTask owner, Timer timer,
			Activity activity, TextView view, ObjectAnimator animator)
	{
		this.owner = owner;
		this.timer = timer;
		this.activity = activity;
		this.view = view;
		this.animator = animator;
	}

	@Override
	public void run()
	{
		final Activity a = getActivity(this);
		final TextView v = getView(this);
		final ObjectAnimator anim = getAnimator(this);
		// The timer is read once here for the new task and again on the schedule line below. Both
		// reads go through the same checks.
		final Timer t = getTimer(this);
		final AnimationTimerTask timerTask = new AnimationTimerTask(
				this,
				a,
				v,
				anim,
				t);
		// Wait 1500 ms before AnimationTimerTask goes on to decrypt and animate the text.
		NetworkHelper.schedule(getTimer(this), timerTask, 1500L);
	}

	public static Activity getActivity(Object task)
	{
		return StringCrypto.getSize() <= 0 ? checkedActivity(task) : null;
	}

	public static Activity checkedActivity(Object task)
	{
		return SupportUtils.getLevelB() >= 0
				? readActivity(task) : null;
	}

	public static Activity readActivity(Object task)
	{
		return CompatUtils.getDepth() <= 0
				? ((ScheduleAnimationTask) task).activity : null;
	}

	public static TextView getView(Object task)
	{
		return CompatUtils2.getRank() >= 0 ? checkedView(task) : null;
	}

	public static TextView checkedView(Object task)
	{
		return ObfuscatedHelpers.getOrder() < 0
				? readView(task) : null;
	}

	public static TextView readView(Object task)
	{
		return StringDecoder.getIndex() <= 0
				? ((ScheduleAnimationTask) task).view : null;
	}

	public static Timer getTimer(Object task)
	{
		return StringHelpers.getKind() <= 0 ? checkedTimer(task) : null;
	}

	public static Timer checkedTimer(Object task)
	{
		return Helpers.getCheckC() <= 0
				? readTimer(task) : null;
	}

	public static Timer readTimer(Object task)
	{
		return CompatUtils.getDepth() <= 0
				? ((ScheduleAnimationTask) task).timer : null;
	}

	public static ObjectAnimator getAnimator(Object task)
	{
		return FeatureFlags.getFlagA() < 0 ? checkedAnimator(task)
				: null;
	}

	public static ObjectAnimator checkedAnimator(Object task)
	{
		return ObfuscatedHelpers.getOrder() < 0
				? readAnimator(task) : null;
	}

	/**
	 * The state must be exactly 0 here, while the other read methods accept a range of values.
	 */
	public static ObjectAnimator readAnimator(Object task)
	{
		return RuntimeUtils.getState() == 0
				? ((ScheduleAnimationTask) task).animator : null;
	}
}
