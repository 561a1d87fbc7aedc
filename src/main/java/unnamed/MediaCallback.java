package unnamed;

import android.os.IInterface;

/**
 * Receives a media session's calls; the session holds it by its binder.
 */
public interface MediaCallback extends IInterface {
}
