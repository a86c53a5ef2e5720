/*
 * Singleton component factory that creates its component by passing the given registry to
 * TransportRegistrar's component lambda; INSTANCE is the shared instance.
 */
package transport;

import com.google.firebase.datatransport.TransportRegistrar;

import components.ComponentFactory;
import components.ComponentRegistry;

public final class TransportComponentFactory implements ComponentFactory {
    public static final TransportComponentFactory INSTANCE = new TransportComponentFactory();

    @Override
    public final Object create(final ComponentRegistry componentRegistry) {
        return TransportRegistrar._lambda$getComponents$0(componentRegistry);
    }
}
