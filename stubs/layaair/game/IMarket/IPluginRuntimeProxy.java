// Stand-in for the LayaAir engine's runtime proxy interface, which the host app hands to the engine.
package layaair.game.IMarket;

public interface IPluginRuntimeProxy {
}
