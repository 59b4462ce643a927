/*
 * Routes Uri models with an http or https scheme to the delegate loader, wrapping the URI's string
 * form in a UrlModel and passing size and options through unchanged.
 */
package app.glide;

import load.Options;

import model.LoadData;
import model.Loader;
import model.UrlModel;

import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class UriLoader implements Loader {
    public static final Set HTTP_SCHEMES;

    public final Loader delegate;

    static {
        HashSet schemes = new HashSet(Arrays.asList("http", "https"));
        HTTP_SCHEMES = Collections.unmodifiableSet(schemes);
    }

    public UriLoader(Loader delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean canHandle(Object model) {
        // The match is exact and case-sensitive; a Uri without a scheme gives null, which the set
        // does not contain.
        return UriLoader.HTTP_SCHEMES.contains(((Uri)model).getScheme());
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, Options options) {
        return this.delegate.buildLoadData(new UrlModel(((Uri)model).toString()), width, height, options);
    }
}
