// Stand-in for TerraBlender, written for this project: the "terrablender" entrypoint.
package terrablender.api;

public interface TerraBlenderApi {
    void onTerraBlenderInitialized();
}
