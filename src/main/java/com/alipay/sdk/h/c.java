package com.alipay.sdk.h;

// Dismisses the loading dialog if one was created.
final class c
	implements Runnable
{

	/**
	 * Keeps the owner whose dialog this task closes.
	 */
	c(a_2 owner)
	{
		a = owner;
	}

	public final void run()
	{
		// Does nothing if the dialog was never created; exceptions from dismiss() are swallowed.
		if(a.c != null)
			try
			{
				a.c.dismiss();
				return;
			}
			catch(Exception exception)
			{
				return;
			}
	}

	final a_2 a;
}
