package developer;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.widget.TextView;

import developer.AnimationUtil;
import com.my.CompatUtils;
import com.my.CompatUtils2;
import com.my.ForwardingHelpers;

import java.util.TimerTask;

/**
 * Last timed step. It hands the view and animator, wrapped in a FadeInTask, to runOnActivity with
 * the activity.
 */
class FinishAnimationTask extends TimerTask
{
	final DecryptTextRunnable owner;

	private final Activity activity;

	private final TextView view;

	private final ObjectAnimator animator;

	FinishAnimationTask(DecryptTextRunnable owner1, Activity activity1,
			TextView view1, ObjectAnimator animator1)
	{
		super();
		this.owner = owner1;
		this.activity = activity1;
		this.view = view1;
		this.animator = animator1;
	}

	@Override
	public void run()
	{
		// a only selects where the FadeInTask runs; the activity is not passed into it.
		final Activity a = getActivity(this);
		final TextView v = getView(this);
		
		final ObjectAnimator in = getAnimator(this);
		Runnable runner = new FadeInTask(this, v,
				in);

		ObfuscatedStringUtil.runOnActivity(a, runner);
	}

	public static ObjectAnimator getAnimator(Object container2)
	{
		// Needs getIndex strictly above zero, whereas the other tasks accept zero for this same
		// check.
		return DeveloperUtils.getIndex() > 0 ? checkedAnimator(container2)
				: null;
	}

	public static ObjectAnimator readAnimator(Object container3)
	{
		return SupportUtils.getLevelC() <= 0
				? ((FinishAnimationTask) container3).animator : null;
	}

	public static ObjectAnimator checkedAnimator(Object container4)
	{
		return CompatUtils.getLimit() >= 0
				? readAnimator((FinishAnimationTask) container4) : null;
	}

	public static TextView getView(Object container5)
	{
		return CompatHelper.getFlagC() > 0 ? checkedView(container5) : null;
	}

	public static TextView checkedView(Object container6)
	{
		return SupportUtils.getLevelA() <= 0
				? readView((FinishAnimationTask) container6) : null;
	}

	public static TextView readView(Object container7)
	{
		return AnimationUtil.getCheckB() <= 0
				? ((FinishAnimationTask) container7).view : null;
	}

	public static Activity getActivity(Object container8)
	{
		return ForwardingHelpers.getOrderA() < 0 ? checkedActivity(container8)
				: null;
	}

	public static Activity checkedActivity(Object container9)
	{
		return CompatUtils2.getCheck() >= 0
				? readActivity((FinishAnimationTask) container9) : null;
	}

	public static Activity readActivity(Object container10)
	{
		// getView above needs getFlagC above zero; this read also accepts zero.
		return CompatHelper.getFlagC() >= 0
				? ((FinishAnimationTask) container10).activity : null;
	}
}
