// Stand-in for Cardinal Components API's AutoSyncedComponent (dev.onyxstudios.cca.api.v3.component.sync.AutoSyncedComponent): synced as its NBT.
package dev.onyxstudios.cca.api.v3.component.sync;

import dev.onyxstudios.cca.api.v3.component.Component;

public interface AutoSyncedComponent extends Component {
}
