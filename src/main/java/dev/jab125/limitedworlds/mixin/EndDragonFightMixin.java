package dev.jab125.limitedworlds.mixin;

import com.google.common.collect.ContiguousSet;
import com.google.common.collect.DiscreteDomain;
import com.google.common.collect.Range;

import dev.jab125.limitedworlds.LimitedWorlds;
import dev.jab125.limitedworlds.LimitedWorldsConfig;
import dev.jab125.limitedworlds.math.Point2D;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.class_156;
import net.minecraft.class_2338;
import net.minecraft.class_2881;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2881.class)
public abstract class EndDragonFightMixin {
	@Shadow @Final private ObjectArrayList<Integer> field_13121;

	@Shadow
	protected abstract void method_12516(class_2338 arg);

	@Shadow
	protected abstract void method_12519();

	/**
	 * After construction, rebuilds the gateway list with one entry per configured outer island
	 * instead of the vanilla count. Saved data is kept when present, less the entries past the
	 * configured islands; otherwise the list is shuffled with the world seed.
	 */
	@Inject(method = "<init>(Lnet/minecraft/class_3218;JLnet/minecraft/class_2881$class_8576;)V", at = @At("RETURN"))
	private void resetGateways(class_3218 level, long seed, class_2881.class_8576 data, CallbackInfo ci) {
		field_13121.clear();
		field_13121.addAll(data.comp_1546().orElseGet(() -> {
			ObjectArrayList<Integer> islands = new ObjectArrayList<>(ContiguousSet.create(Range.closedOpen(0, LimitedWorldsConfig.getInstance().outerEndIslandAmount()), DiscreteDomain.integers()));
			class_156.method_43028(islands, class_5819.method_43049(seed));
			return islands;
		}));
		field_13121.removeIf(island -> island >= LimitedWorldsConfig.getInstance().outerEndIslandAmount());
	}

	// Places each new gateway next to one of the configured outer end islands.
	@Inject(method = "method_12519()V", at = @At("HEAD"), cancellable = true)
	private void spawnIslandGateway(CallbackInfo ci) {
		if (!this.field_13121.isEmpty()) {
			int island = this.field_13121.remove(this.field_13121.size() - 1);
			// The removed entry is the island's index, so islands are used in the shuffled order.
			var endIslandAngle = LimitedWorlds.END_ISLAND_ANGLES[island];
			Point2D point2D = LimitedWorlds.pointBlocksAwayFromCentre(endIslandAngle, 65);
			this.method_12516(new class_2338(point2D.x(), 75, point2D.z()));
		}
		// Always cancels the vanilla gateway spawn, even when no entries are left.
		ci.cancel();

	}
}
