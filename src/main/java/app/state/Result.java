/*
 * Models the outcome of an operation as Success with data, Error with a message, or the shared
 * Loading instance. The inherited value field is filled only for Success, which passes its data to
 * the DefaultConstructorMarker constructor. Error and Loading use the (Object, int) constructor
 * instead, so their value stays null. Success and Error each compare and hash by their single
 * field.
 */
package app.state;

import text.SqlStatementBuilder;

import runtime.DefaultConstructorMarker;
import runtime.Intrinsics;

import strings.Strings;

public abstract class Result<T> {
	public final T value;

	// Used by states without a value; the value always stays null
	public Result(Object value, int mask) {
		this.value = null;
	}

	public static final class Success<T> extends Result<T> {
		public final T data;

		public Success(T data) {
			// A null literal cannot be an int, so this call resolves to the marker constructor,
			// and value receives data as well as the data field.
			super(data, null);
			Intrinsics.e(data, "data");
			this.data = data;
		}

		@Override
		public boolean equals(Object other) {
			if (this != other) {
				if (other instanceof Success) {
					Success success = (Success) other;
					if (Intrinsics.areEqual(data, success.data)) {
						return true;
					}
				}
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			T item = data;
			return item != null ? item.hashCode() : 0;
		}

		@Override
		public String toString() {
			return SqlStatementBuilder.start("Success(data=").append(data).append(")").toString();
		}
	}

	public static final class Error extends Result {
		public final String message;

		public Error(String message) {
			// Goes through the (Object, int) constructor, so value stays null for errors.
			super(null, 1);
			Intrinsics.e(message, "message");
			this.message = message;
		}

		@Override
		public boolean equals(Object other) {
			if (this != other) {
				if (other instanceof Error) {
					Error error = (Error) other;
					if (Intrinsics.areEqual(message, error.message)) {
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
			return Strings.concat(SqlStatementBuilder.start("Error(message="), message, ")");
		}
	}

	public Result(Object value, DefaultConstructorMarker defaultConstructorMarker) {
		this.value = (T) value;
	}

	public static final class Loading extends Result {
		/**
		 * Shared instance; Loading defines no equals, so it is compared by identity.
		 */
		public static final Loading INSTANCE = new Loading();

		public Loading() {
			super(null, 1);
		}
	}
}
