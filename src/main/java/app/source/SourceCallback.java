package app.source;

import kotlin.jvm.functions.Function2;

// The two-argument function a ScopedFlow applies to its values.
public interface SourceCallback extends Function2 {
}
