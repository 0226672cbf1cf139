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

/**
 * Second step. run builds an AnimationTimerTask from the four values and schedules it on the timer
 * with a delay of 1500.
 */
class ScheduleAnimationTask implements Runnable
{
	final StartAnimationTask owner;

	private final Timer timer;

	private final Activity activity;

	private final TextView view;

	private final ObjectAnimator animator;

	ScheduleAnimationTask(StartAnimationTask owner1, Timer timer1,
			Activity activity1, TextView view1, ObjectAnimator animator1)
	{
		this.owner = owner1;
		this.timer = timer1;
		this.activity = activity1;
		this.view = view1;
		this.animator = animator1;
	}

	@Override
	public void run()
	{
		final Activity a = getActivity(this);
		final TextView v = getView(this);
		final ObjectAnimator anim = getAnimator(this);
		final Timer t = getTimer(this);
		// A null from any accessor is passed along as it is; nothing here checks for it.
		final AnimationTimerTask ott = new AnimationTimerTask(
				this,
				a,
				v,
				anim,
				t);
		// Reads the timer again instead of using t. Both reads pass through the same checks, so
		// they agree only while those checks return the same results.
		NetworkHelper.schedule(getTimer(this), ott, 1500L);
	}

	public static Activity getActivity(Object container2)
	{
		return StringCrypto.getSize() <= 0 ? checkedActivity(container2) : null;
	}

	/**
	 * The cast runs only once getLevelB is at least zero. Other argument types then throw
	 * ClassCastException.
	 */
	public static Activity checkedActivity(Object container3)
	{
		return SupportUtils.getLevelB() >= 0
				? readActivity((ScheduleAnimationTask) container3) : null;
	}

	public static Activity readActivity(Object container4)
	{
		return CompatUtils.getDepth() <= 0
				? ((ScheduleAnimationTask) container4).activity : null;
	}

	public static TextView getView(Object container5)
	{
		return CompatUtils2.getRank() >= 0 ? checkedView(container5) : null;
	}

	public static TextView checkedView(Object container6)
	{
		return ObfuscatedHelpers.getOrder() < 0
				? readView((ScheduleAnimationTask) container6) : null;
	}

	public static TextView readView(Object container7)
	{
		return StringDecoder.getIndex() <= 0
				? ((ScheduleAnimationTask) container7).view : null;
	}

	public static Timer getTimer(Object container8)
	{
		return StringHelpers.getKind() <= 0 ? checkedTimer(container8) : null;
	}

	public static Timer checkedTimer(Object container9)
	{
		return Helpers.getCheckC() <= 0
				? readTimer((ScheduleAnimationTask) container9) : null;
	}

	public static Timer readTimer(Object container10)
	{
		return CompatUtils.getDepth() <= 0
				? ((ScheduleAnimationTask) container10).timer : null;
	}

	public static ObjectAnimator getAnimator(Object container11)
	{
		return FeatureFlags.getFlagA() < 0 ? checkedAnimator(container11)
				: null;
	}

	public static ObjectAnimator checkedAnimator(Object container12)
	{
		return ObfuscatedHelpers.getOrder() < 0
				? readAnimator((ScheduleAnimationTask) container12) : null;
	}

	public static ObjectAnimator readAnimator(Object container13)
	{
		return RuntimeUtils.getState() == 0
				? ((ScheduleAnimationTask) container13).animator : null;
	}
}
