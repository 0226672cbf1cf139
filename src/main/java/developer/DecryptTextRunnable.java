/*
 * Runs on the activity, decrypts a text, shows it in the view, then animates the animator from 0
 * to 1 and queues the next step. A key spec is built from a ReportText, and a cipher for
 * AppUtils.getTransformation is initialised for decryption. The input is SupportUtils.getKeyString
 * combined with a formatted DataFormatter, then transformed and converted to bytes. After the
 * animation starts, a FinishAnimationTask is scheduled on the same timer 1700 ms later. Fields are
 * read through the same guarded getter chains as the other tasks and come back null when a check
 * fails.
 */
package developer;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.widget.TextView;

import com.my.CompatUtils;
import com.my.CompatUtils2;
import com.my.FeatureFlags;
import com.my.ForwardingHelpers;
import com.my.RuntimeUtils;
import com.my.StringDecoder;
import com.my.StringHelpers;

import java.util.Timer;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

class DecryptTextRunnable implements Runnable
{
	final AnimationTimerTask owner;

	private final TextView view;

	private final ObjectAnimator animator;

	private final Timer timer;

	private final Activity activity;

	DecryptTextRunnable(AnimationTimerTask owner, TextView view,
			ObjectAnimator animator, Timer timer, Activity activity)
	{
		this.owner = owner;
		this.view = view;
		this.animator = animator;
		this.timer = timer;
		this.activity = activity;
	}

	@Override
	public void run()
	{
		// Decrypt the stored text and put it into the view
		try
		{

			ReportText r = new ReportText();
			// The key spec has to exist before the cipher is initialised, and initialisation has
			// to come before cipherDoFinal, because a Cipher cannot process data until it is
			// initialised.
			SecretKeySpec key = GuardedApiBridge.makeKeySpec(CompatBridge
					.toKeyBytes(r));
			Cipher cipher = CompatUtils2.getCipher(AppUtils.getTransformation());
			CompatBridge.initCipher(cipher, Cipher.DECRYPT_MODE, key);

			byte[] output = ObfuscatedStringUtil.cipherDoFinal(cipher,
					ForwardingHelpers.toByteArray(StringCrypto.transform(FeatureFlags.combine(
							SupportUtils.getKeyString(), StringHelpers.format(new DataFormatter()))), 0));
			// new String(byte[]) decodes the bytes with the platform default charset.
			final String decryptedText = new String(output);

			NetworkHelper.setText(getView(this), decryptedText);
		}
		catch (Exception e)
		{
			// Any exception from the key, cipher or decrypt steps is reported with code 1 and then
			// swallowed. In that case the view keeps its earlier text, and the animation below
			// still runs.
			CompatHelper2.reportError(1);
		}

		SupportUtils.setInterpolator(getAnimator(this), CompatUtils2.getInterpolator());
		// The animator runs from 0 to 1 over 900 ms. The finish task fires 1700 ms after
		// scheduling, so it comes about 800 ms after the animation nominally ends (1700 - 900).
		AnimationUtil.setFloatValues(getAnimator(this), new float[]
		{
				0, 1
		});
		NetworkHelper.setDuration(getAnimator(this), 900L);
		AnimationUtil.start(getAnimator(this));

		FinishAnimationTask finishTask = new FinishAnimationTask(this, getActivity(this),
				getView(this),
				getAnimator(this));
		NetworkHelper.schedule(getTimer(this), finishTask, 1700L);
	}

	public static Timer checkedTimer(Object task)
	{
		return GuardedApiBridge.getGuard() > 0
				? readTimerChecked(task) : null;
	}

	public static TextView readView(Object task)
	{
		return StringCrypto.getSize() <= 0
				? ((DecryptTextRunnable) task).view : null;
	}

	public static Timer readTimerChecked(Object task)
	{
		return CompatUtils.getDepth() < 0
				? ((DecryptTextRunnable) task).timer : null;
	}

	public static Activity readActivity(Object task)
	{
		return CompatHelper.getFlagC() > 0
				? ((DecryptTextRunnable) task).activity : null;
	}

	public static Timer getTimer(Object task)
	{
		return CompatUtils.getDepth() < 0 ? checkedTimer(task) : null;
	}

	public static Activity checkedActivity(Object task)
	{
		return ActivityChecks.getStatus() > 0
				? readActivity(task) : null;
	}

	public static ObjectAnimator checkedAnimator(Object task)
	{
		return NetworkHelper.getSpanB() > 0
				? readAnimator(task) : null;
	}

	public static ObjectAnimator readAnimator(Object task)
	{
		return StringDecoder.getIndex() < 0
				? ((DecryptTextRunnable) task).animator : null;
	}

	public static ObjectAnimator getAnimator(Object task)
	{
		return StringCrypto.getSize() <= 0 ? checkedAnimator(task)
				: null;
	}

	public static TextView checkedView(Object task)
	{
		return SupportUtils.getLevelA() < 0
				? readView(task) : null;
	}

	public static Activity getActivity(Object task)
	{
		return RuntimeUtils.getState() == 0 ? checkedActivity(task)
				: null;
	}

	public static TextView getView(Object task)
	{
		return NetworkHelper.getSpanC() > 0 ? checkedView(task) : null;
	}
}
