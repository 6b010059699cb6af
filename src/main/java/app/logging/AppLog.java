/*
 * Routes log calls to the log trees held in a volatile array. The static helpers and tag all
 * delegate to FOREST, which forwards each call to every tree in array order. While the array is
 * the initial empty one, every call does nothing.
 */
package app.logging;

import java.util.ArrayList;

public final class AppLog {
	public static final LogTree[] EMPTY_TREES = new LogTree[0];
	/**
	 * Volatile makes a newly assigned array visible to all threads. Trees are registered by
	 * assigning a whole array, which readers pick up on their next call.
	 */
	public static volatile LogTree[] trees = EMPTY_TREES;

	static {
		new ArrayList<>();
	}

	/**
	 * Goes through FOREST, so the throwable reaches every registered tree.
	 */
	public static void logThrowable(Throwable e) {
		FOREST.logThrowable(e);
	}

	public static void logMessage(Throwable throwable, String msg, Object... args) {
		FOREST.logMessage(throwable, msg, args);
	}

	/**
	 * Sets the tag on each tree for the calling thread only and returns FOREST, so
	 * tag("Net").debug("x") sends "x" to every tree with "Net" as that thread's tag. With no
	 * trees, the tag is dropped.
	 */
	public static LogTree tag(String s) {
		for (LogTree tree: trees) {
			tree.tag.set(s);
		}
		return FOREST;
	}

	public static abstract class LogTree {
		/**
		 * Holds one value per thread, so threads tagging their own messages at the same time do
		 * not overwrite each other.
		 */
		public final ThreadLocal<String> tag = new ThreadLocal<String>();

		public LogTree() {
		}

		public abstract void verbose(String message, Object... args);

		public abstract void debug(String message, Object... args);

		public abstract void logMessage(Throwable throwable, String message, Object... args);

		public abstract void logThrowable(Throwable throwable);

		public abstract void info(String message, Object... args);

		public abstract void warn(String message, Object... args);
	}

	// Forwards every call to all currently registered trees.
	public static final LogTree FOREST = new LogTree() {
		@Override
		public void verbose(String message, Object... args) {
			// Copying the array reference and length first keeps the loop on one snapshot, even if
			// trees is reassigned while it runs. The other forwarding methods follow the same
			// pattern.
			LogTree[] trees = AppLog.trees;
			int count = trees.length;

			for (int i = 0; i < count; ++i) {
				LogTree tree = trees[i];
				tree.verbose(message, args);
			}

		}

		@Override
		public void debug(String message, Object... args) {
			LogTree[] trees = AppLog.trees;
			int count = trees.length;

			for (int i = 0; i < count; ++i) {
				LogTree tree = trees[i];
				tree.debug(message, args);
			}

		}

		@Override
		public void logThrowable(Throwable throwable) {
			LogTree[] trees = AppLog.trees;
			int count = trees.length;

			for (int i = 0; i < count; ++i) {
				LogTree tree = trees[i];
				tree.logThrowable(throwable);
			}

		}

		@Override
		public void logMessage(Throwable throwable, String message, Object... args) {
			LogTree[] trees = AppLog.trees;
			int count = trees.length;

			for (int i = 0; i < count; ++i) {
				LogTree tree = trees[i];
				tree.logMessage(throwable, message, args);
			}
		}

		@Override
		public void info(String message, Object... args) {
			LogTree[] trees = AppLog.trees;
			int count = trees.length;

			for (int i = 0; i < count; ++i) {
				LogTree tree = trees[i];
				tree.info(message, args);
			}
		}

		@Override
		public void warn(String message, Object... args) {
			LogTree[] trees = AppLog.trees;
			int count = trees.length;

			for (int i = 0; i < count; ++i) {
				LogTree tree = trees[i];
				tree.warn(message, args);
			}
		}
	};
}
