/*
 * Models a progress state as either the shared Idle instance or a Pending value carrying a
 * message. Pending compares, hashes and prints by its message alone.
 */
package app.state;

import text.SqlStatementBuilder;

import runtime.DefaultConstructorMarker;
import runtime.Intrinsics;

import strings.Strings;

public abstract class Progress {
	public Progress() {
	}

	public static final class Idle extends Progress {
		public static final Idle INSTANCE = new Idle();

		public Idle() {
			// super(null) resolves to the DefaultConstructorMarker constructor, since the
			// no-argument one cannot take a value.
			super(null);
		}
	}

	public static final class Pending extends Progress {
		/**
		 * No null check is made, so the message may be null; hashCode maps that case to 0.
		 */
		public final String message;

		public Pending(String message) {
			super(null);
			this.message = message;
		}

		@Override
		public boolean equals(Object other) {
			// The same instance is equal at once; otherwise only another Pending whose message
			// passes Intrinsics.areEqual is equal.
			if (this != other) {
				if (other instanceof Pending) {
					Pending pending = (Pending) other;
					if (Intrinsics.areEqual(message, pending.message)) {
						return true;
					}
				}
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			String messageStr = message;
			return messageStr != null ? messageStr.hashCode() : 0;
		}

		@Override
		public String toString() {
			return Strings.concat(SqlStatementBuilder.start("Pending(message="), message, ")");
		}
	}

	public Progress(DefaultConstructorMarker defaultConstructorMarker) {
	}
}
