package app.resource;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

/**
 * Wrapper object for a raw value that is not required to be pooled.
 *
 * @param <T> The type of value wrapped by this resource.
 */
public class ValueResource<T> implements Resource<T> {

	/**
	 * Each value is wrapped as given; the same object is returned by get().
	 */
	public final T value;

	public ValueResource(T value) {
		Preconditions.checkNotNull(value);
		this.value = value;
	}

	@Override
	public final Class<T> getResourceClass() {
		return (Class<T>) value.getClass();
	}

	@Override
	public final T get() {
		return value;
	}

	@Override
	public final int getSize() {
		// Every value counts as one unit of size, whatever memory it really holds.
		return 1;
	}

	@Override
	public final void recycle() {
		// Do nothing.
	}

}
