package developer;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.widget.TextView;

import com.my.CompatUtils;
import com.my.CompatUtils2;
import com.my.ForwardingHelpers;

import java.util.TimerTask;

class FinishAnimationTask extends TimerTask
{
	final DecryptTextRunnable owner;

	private final Activity activity;

	private final TextView view;

	private final ObjectAnimator animator;

	FinishAnimationTask(DecryptTextRunnable owner, Activity activity,
			TextView view, ObjectAnimator animator)
	{
		super();
		this.owner = owner;
		this.activity = activity;
		this.view = view;
		this.animator = animator;
	}

	@Override
	public void run()
	{
		// Any of these may be null if a getter check fails. No timer is captured, so nothing
		// further is scheduled from here.
		final Activity a = getActivity(this);
		final TextView v = getView(this);
		
		final ObjectAnimator anim = getAnimator(this);

		ObfuscatedStringUtil.runOnActivity(a, new FadeInTask(this, v, anim));
	}

	public static ObjectAnimator getAnimator(Object task)
	{
		return DeveloperUtils.getIndex() > 0 ? checkedAnimator(task)
				: null;
	}

	public static ObjectAnimator readAnimator(Object task)
	{
		return SupportUtils.getLevelC() <= 0
				? ((FinishAnimationTask) task).animator : null;
	}

	public static ObjectAnimator checkedAnimator(Object task)
	{
		return CompatUtils.getLimit() >= 0
				? readAnimator(task) : null;
	}

	public static TextView getView(Object task)
	{
		return CompatHelper.getFlagC() > 0 ? checkedView(task) : null;
	}

	public static TextView checkedView(Object task)
	{
		return SupportUtils.getLevelA() <= 0
				? readView(task) : null;
	}

	/**
	 * Casts without a type test, so an argument that is not a FinishAnimationTask throws
	 * ClassCastException.
	 */
	public static TextView readView(Object task)
	{
		return AnimationUtil.getCheckB() <= 0
				? ((FinishAnimationTask) task).view : null;
	}

	public static Activity getActivity(Object task)
	{
		return ForwardingHelpers.getOrderA() < 0 ? checkedActivity(task)
				: null;
	}

	public static Activity checkedActivity(Object task)
	{
		return CompatUtils2.getCheck() >= 0
				? readActivity(task) : null;
	}

	public static Activity readActivity(Object task)
	{
		return CompatHelper.getFlagC() >= 0
				? ((FinishAnimationTask) task).activity : null;
	}
}
