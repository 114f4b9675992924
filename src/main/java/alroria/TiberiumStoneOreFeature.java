/*
 * World-generation feature that seeds up to 14 small ore veins into the 16×16 chunk column holding
 * the origin. Each vein start picks a random column and height, uses its biome to choose an ore
 * array and the matching infested host stone, and skips the start unless the host is already
 * there. placeVein then random-walks from the start, turning host blocks inside the chunk into the
 * chosen ore. The result is true if any block changed.
 */
package alroria;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public final class TiberiumStoneOreFeature extends Feature<NoneFeatureConfiguration> {
  public TiberiumStoneOreFeature() {
    super(NoneFeatureConfiguration.CODEC);
  }

  @Override
  public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
    WorldGenLevel level = context.level();
    RandomSource random = context.random();
    // Rounds down to a multiple of 16, negatives included; for example, -5 becomes -16.
    int minX = (context.origin().getX() >> 4) << 4;
    int minZ = (context.origin().getZ() >> 4) << 4;
    boolean placed = false;
    for (int vein = 0; vein < 14; vein++) {
      int x = minX + random.nextInt(16);
      int z = minZ + random.nextInt(16);
      // Start heights range from 5 to 224.
      int y = 5 + random.nextInt(220);
      Block[] ores = oresFor(level, new BlockPos(x, y, z));
      if (ores == null) {
        continue;
      }
      Block host = hostFor(ores);
      if (level.getBlockState(new BlockPos(x, y, z)).getBlock() != host) {
        continue;
      }
      Block ore = ores[oreIndex(random, y)];
      // A vein has 3 to 8 walk steps; this is an upper bound on ores placed, not a count.
      placed |= placeVein(level, random, minX, minZ, x, y, z, host, ore, 3 + random.nextInt(6));
    }
    return placed;
  }

  /**
   * Tried in order, each height band is a chance rather than a certainty. For example, at y = 30
   * it returns index 7 with probability 1/6, otherwise 4 at 1/4, then 5 at 1/5, then 3 at 1/6, and
   * otherwise a uniform 0 to 2. Ore arrays therefore need at least eight entries.
   */
  private static int oreIndex(RandomSource random, int y) {
    if (y < 20 && random.nextInt(7) == 0) {
      return 6;
    }
    if (y < 35 && random.nextInt(6) == 0) {
      return 7;
    }
    if (y < 50 && random.nextInt(4) == 0) {
      return 4;
    }
    if (y < 65 && random.nextInt(5) == 0) {
      return 5;
    }
    if (y < 90 && random.nextInt(6) == 0) {
      return 3;
    }
    return random.nextInt(3);
  }

  private static boolean placeVein(WorldGenLevel level, RandomSource random, int minX, int minZ, int x, int y, int z, Block host, Block ore, int size) {
    boolean placed = false;
    BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos(x, y, z);
    for (int part = 0; part < size; part++) {
      // Skips blocks outside the chunk, outside build height or not of the host type, while the
      // walk still continues.
      if (cursor.getX() >= minX && cursor.getX() < minX + 16
        && cursor.getZ() >= minZ && cursor.getZ() < minZ + 16
        && level.isInsideBuildHeight(cursor)
        && level.getBlockState(cursor).getBlock() == host) {
        // Sends to clients without neighbour updates, as worldgen needs.
        level.setBlock(cursor, ore.defaultBlockState(), Block.UPDATE_CLIENTS);
        placed = true;
      }
      // Each axis moves by -1, 0 or +1, so a step can stay in place or move diagonally.
      cursor.move(random.nextInt(3) - 1, random.nextInt(3) - 1, random.nextInt(3) - 1);
    }
    return placed;
  }

  private static Block[] oresFor(WorldGenLevel level, BlockPos pos) {
    if (level.getBiome(pos).is(GreenTiberiumWastelands.GREEN_TIBERIUM_WASTELAND)) {
      return GreenTiberiumWastelands.GREEN_TIBERIUM_STONE_ORES;
    }
    if (level.getBiome(pos).is(GreenTiberiumWastelands.BLUE_TIBERIUM_WASTELAND)) {
      return GreenTiberiumWastelands.BLUE_TIBERIUM_STONE_ORES;
    }
    if (level.getBiome(pos).is(GreenTiberiumWastelands.RED_TIBERIUM_WASTELAND)) {
      return GreenTiberiumWastelands.RED_TIBERIUM_STONE_ORES;
    }
    return null;
  }

  /**
   * Compares array identity; any other array falls through to the red host.
   */
  private static Block hostFor(Block[] ores) {
    if (ores == GreenTiberiumWastelands.GREEN_TIBERIUM_STONE_ORES) {
      return GreenTiberiumWastelands.TIBERIUM_INFESTED_STONE;
    }
    if (ores == GreenTiberiumWastelands.BLUE_TIBERIUM_STONE_ORES) {
      return GreenTiberiumWastelands.BLUE_TIBERIUM_INFESTED_STONE;
    }
    return GreenTiberiumWastelands.RED_TIBERIUM_INFESTED_STONE;
  }
}
