// Stand-in for TerraBlender, written for this project: the dimension a region belongs to.
package terrablender.api;

public enum RegionType {
    OVERWORLD, NETHER
}
