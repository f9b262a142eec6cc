/*
 * Turns an integer variant into one of four executor qualifiers and, for each call to k, passes a
 * u_2 built from that qualifier class and Executor.class to the container's b method, casts the
 * result to Executor and wraps it in a new n0_2. Four shared static instances cover variants 0 to
 * 3.
 */
package app.dispatch;

import androidx.appcompat.widget.l4_2;

import qualifier.BackgroundExecutorQualifier;
import qualifier.BlockingExecutorQualifier;
import qualifier.LightweightExecutorQualifier;
import qualifier.UiExecutorQualifier;

import j7.f_2;
import j7.u_2;

import java.util.concurrent.Executor;

import oa.n0_2;

public final class ExecutorFactory implements f_2 {
	public static final ExecutorFactory lightweightFactory = new ExecutorFactory(0);
	public static final ExecutorFactory backgroundFactory = new ExecutorFactory(1);
	public static final ExecutorFactory blockingFactory = new ExecutorFactory(2);
	public static final ExecutorFactory uiFactory = new ExecutorFactory(3);

	// Selects which qualified executor the dispatcher wraps.
	public final int variant;

	public ExecutorFactory(int variant) {
		this.variant = variant;
	}

	/**
	 * Only forwards to provideExecutor, so every call builds a new n0_2 and nothing is cached.
	 */
	@Override
	public final Object k(l4_2 componentContainer) {
		return provideExecutor(componentContainer);
	}

	public final n0_2 provideExecutor(l4_2 c) {
		switch (variant) {
			case 0: {
				// The cast is unchecked at this point, so a value that is not an Executor fails
				// with ClassCastException.
				final Object object = c.b(new u_2(LightweightExecutorQualifier.class, Executor.class));
				return new n0_2((Executor) object);
			}
			case 1: {
				final Object object = c.b(new u_2(BackgroundExecutorQualifier.class, Executor.class));
				return new n0_2((Executor) object);
			}
			case 2: {
				final Object object = c.b(new u_2(BlockingExecutorQualifier.class, Executor.class));
				return new n0_2((Executor) object);
			}
			// Variant 3 and any value outside 0 to 2, such as 7 or -1, land here and get the UI
			// qualifier, so a bad variant never throws.
			default: {
				final Object object = c.b(new u_2(UiExecutorQualifier.class, Executor.class));
				return new n0_2((Executor) object);
			}
		}
	}
}
