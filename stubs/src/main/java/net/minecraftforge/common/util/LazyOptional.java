// Plain stand-in for Forge's LazyOptional: the supplier is read once, on first use
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class LazyOptional<T> {
	private Supplier<T> supplier;
	private T value;
	private LazyOptional(Supplier<T> supplier) { this.supplier = supplier; }
	public static <T> LazyOptional<T> of(Supplier<T> supplier) { return new LazyOptional<>(supplier); }
	public static <T> LazyOptional<T> empty() { return new LazyOptional<>(null); }
	public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }
	public boolean isPresent() { return resolve().isPresent(); }
	public Optional<T> resolve() {
		// A null from the supplier gives empty and is retried next call; Forge throws instead.
		if (value == null && supplier != null)
			value = supplier.get();
		return Optional.ofNullable(supplier == null ? null : value);
	}
	public void ifPresent(Consumer<? super T> consumer) { resolve().ifPresent(consumer); }
	public T orElse(T other) { return resolve().orElse(other); }
	public void invalidate() { supplier = null; }
}
