package com.alipay.sdk.h;

// Shows the loading dialog, creating it on first use.
final class b_2
	implements Runnable
{

	/**
	 * Keeps the owner whose dialog fields this task reads and writes.
	 */
	b_2(a_2 owner)
	{
		a = owner;
	}

	public final void run()
	{
		// The dialog is built once and reused; later runs only show it again.
		if(a.c == null)
		{
			a.c = a.new a_3(a.d);
			a.c.setCancelable(a.b);
		}
		try
		{
			// Skips show() when already visible; any exception from show() is swallowed.
			if(!a.c.isShowing())
				a.c.show();
			return;
		}
		catch(Exception exception)
		{
			return;
		}
	}

	final a_2 a;
}
