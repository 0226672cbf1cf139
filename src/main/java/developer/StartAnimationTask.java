package developer;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.widget.TextView;

import com.my.CompatUtils2;
import com.my.RuntimeUtils;
import com.my.StringHelpers;

import java.util.Timer;
import java.util.TimerTask;

class StartAnimationTask extends TimerTask
{
	final TimedPopupView owner;

	private final Activity activity;

	private final Timer timer;

	private final TextView view;

	private final ObjectAnimator animator;

	StartAnimationTask(TimedPopupView owner, Activity activity, Timer timer,
			TextView view, ObjectAnimator animator)
	{
		super();
		this.owner = owner;
		this.activity = activity;
		this.timer = timer;
		this.view = view;
		this.animator = animator;
	}

	@Override
	public void run()
	{
		// The getter results are taken once and passed on unchanged, so a null from any failed
		// check is forwarded as is.
		final Activity a = getActivity(this);
		final Timer t = getTimer(this);
		final TextView v = getView(this);
		final ObjectAnimator anim = getAnimator(this);
		ObfuscatedStringUtil.runOnActivity(a, new ScheduleAnimationTask(this, t,
				a, v, anim));
	}

	public static TextView getView(Object task)
	{
		return ObfuscatedStringUtil.getFlag() > 0 ? checkedView(task)
				: null;
	}

	public static Activity getActivity(Object task)
	{
		return RuntimeUtils.getState() == 0 ? checkedActivity(task) : null;
	}

	public static Activity checkedActivity(Object task)
	{
		return SupportUtils.getLevelA() < 0
				? readActivity(task) : null;
	}

	public static Activity readActivity(Object task)
	{
		return DeveloperUtils.getIndex() >= 0
				? ((StartAnimationTask) task).activity : null;
	}

	public static TextView checkedView(Object task)
	{
		return ObfuscatedStringUtil.getMode() <= 0
				? readView(task) : null;
	}

	public static Timer checkedTimer(Object task)
	{
		return NetworkHelper.getSpan() < 0
				? readTimer(task) : null;
	}

	public static ObjectAnimator getAnimator(Object task)
	{
		return DeveloperUtils.getIndex() >= 0 ? checkedAnimator(task)
				: null;
	}

	public static Timer readTimer(Object task)
	{
		return StringCrypto.getSize() <= 0
				? ((StartAnimationTask) task).timer : null;
	}

	public static Timer getTimer(Object task)
	{
		return StringHelpers.getKind() <= 0 ? checkedTimer(task) : null;
	}

	public static ObjectAnimator readAnimator(Object task)
	{
		return CompatUtils2.getRank() >= 0
				? ((StartAnimationTask) task).animator : null;
	}

	public static ObjectAnimator checkedAnimator(Object task)
	{
		return DeveloperUtils.getCount() > 0
				? readAnimator(task) : null;
	}

	public static TextView readView(Object task)
	{
		return ObfuscatedStringUtil.getFlag() > 0
				? ((StartAnimationTask) task).view : null;
	}
}
