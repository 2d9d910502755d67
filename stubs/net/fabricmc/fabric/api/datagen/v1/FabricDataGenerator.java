// Stand-in for Fabric API's FabricDataGenerator: handed to data-generation entrypoints.
package net.fabricmc.fabric.api.datagen.v1;

/**
 * Empty here; Fabric API's class creates the packs that providers are added to.
 */
public class FabricDataGenerator {
}
