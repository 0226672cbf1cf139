package developer;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.widget.TextView;

import com.my.CompatUtils2;
import com.my.RuntimeUtils;
import com.my.StringDecoder;

import java.util.Timer;
import java.util.TimerTask;

class AnimationTimerTask extends TimerTask
{
	final ScheduleAnimationTask owner;

	private final Activity activity;

	private final TextView view;

	private final ObjectAnimator animator;

	private final Timer timer;

	AnimationTimerTask(ScheduleAnimationTask owner, Activity activity,
			TextView view, ObjectAnimator animator, Timer timer)
	{
		super();
		this.owner = owner;
		this.activity = activity;
		this.view = view;
		this.animator = animator;
		this.timer = timer;
	}

	@Override
	public void run()
	{
		// Each value comes from its getter chain and may be null if a check fails. All four are
		// taken as locals before the runnable is built, so the runnable receives whatever the
		// chains returned at this moment.
		final Activity a = getActivity(this);
		final TextView v = getView(this);
		final ObjectAnimator anim = getAnimator(this);
		final Timer t = getTimer(this);
		ObfuscatedStringUtil.runOnActivity(a, new DecryptTextRunnable(this, v,
				anim, t, a));
	}

	public static ObjectAnimator checkedAnimator(Object task)
	{
		return CompatUtils2.getCheck() > 0
				? readAnimator(task) : null;
	}

	/**
	 * Casts the argument without a type test, so passing anything other than an AnimationTimerTask
	 * throws ClassCastException whenever the state check passes.
	 */
	public static ObjectAnimator readAnimator(Object task)
	{
		return RuntimeUtils.getState() >= 0
				? ((AnimationTimerTask) task).animator : null;
	}

	public static Timer getTimer(Object task)
	{
		return AppUtils.getFlagB() < 0 ? checkedTimer(task) : null;
	}

	public static TextView getView(Object task)
	{
		return SupportUtils.getLevelC() < 0 ? checkedView(task) : null;
	}

	public static TextView checkedView(Object task)
	{
		return CompatUtils2.getCheck() > 0
				? readView(task) : null;
	}

	public static TextView readView(Object task)
	{
		return StringDecoder.getIndex() < 0
				? ((AnimationTimerTask) task).view : null;
	}

	public static Activity getActivity(Object task)
	{
		return DeveloperUtils.getIndex() >= 0 ? checkedActivity(task)
				: null;
	}

	public static Activity checkedActivity(Object task)
	{
		return ObfuscatedStringUtil.getMode() < 0
				? readActivity(task) : null;
	}

	public static Activity readActivity(Object task)
	{
		return CompatUtils2.getRank() >= 0
				? ((AnimationTimerTask) task).activity : null;
	}

	public static ObjectAnimator getAnimator(Object task)
	{
		return StringCrypto.getSize() <= 0 ? checkedAnimator(task)
				: null;
	}

	public static Timer checkedTimer(Object task)
	{
		return ObfuscatedStringUtil.getMode() < 0
				? readTimer(task) : null;
	}

	public static Timer readTimer(Object task)
	{
		return DeveloperUtils.getIndex() >= 0
				? ((AnimationTimerTask) task).timer : null;
	}
}
