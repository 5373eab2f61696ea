/*
 * Pairs a type reference with a visibility flag; the reference goes through Intrinsics.e under the
 * name "type" before being stored.
 */
package app.result;

import app.runtime.Intrinsics;
import app.types.TypeReference;

public final class Status {
    public final TypeReference type;
    public final boolean visible;

    public Status(TypeReference typeReference, boolean visible) {
        Intrinsics.e(typeReference, "type");
        this.type = typeReference;
        this.visible = visible;
    }
}
