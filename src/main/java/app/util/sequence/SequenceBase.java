/*
 * Abstract ImageLoader subtype that declares no members of its own.
 */
package app.util.sequence;

import app.ui.sheet.ImageLoader;

public abstract class SequenceBase extends ImageLoader {
}
