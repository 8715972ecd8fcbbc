/*
 * Shared Provider whose get returns the instance held by a DelegatingProvider built around an
 * Object::new factory; warmUp calls get on INSTANCE.
 */
package app.coroutine;

public final class ProviderSingleton implements Provider {
   public static final ProviderSingleton INSTANCE = new ProviderSingleton();
   public final DelegatingProvider holder;

   public ProviderSingleton() {
      ValueProvider valueProvider = Object::new;
      this.holder = new DelegatingProvider(valueProvider);
   }

   public static void warmUp() {
      INSTANCE.get();
   }

   @Override
   public final Object get() {
      return holder.instance;
   }
}
