/*
 * Client-only texture-sheet particle made by VeilSparkParticleProvider, which hands every particle
 * the same SpriteSet. The constructor applies fixed settings, copies the three speeds unscaled and
 * picks a first sprite from the set. Each m_5989_ call then chooses a frame from that set by the
 * value of f_107224_.
 */
package net.ralsator.tribulation.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class VeilSparkParticle extends TextureSheetParticle {
   private final SpriteSet spriteSet;

   public static VeilSparkParticleProvider provider(SpriteSet spriteSet) {
      return new VeilSparkParticleProvider(spriteSet);
   }

   public static class VeilSparkParticleProvider implements ParticleProvider<SimpleParticleType> {
      private final SpriteSet spriteSet;

      public VeilSparkParticleProvider(SpriteSet pSpriteSet) {
         this.spriteSet = pSpriteSet;
      }

      public Particle m_6966_(SimpleParticleType pType, ClientLevel pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed) {
         return new VeilSparkParticle(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed, this.spriteSet);
      }
   }

   protected VeilSparkParticle(ClientLevel pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed, SpriteSet pSprites) {
      super(pLevel, pX, pY, pZ);
      this.spriteSet = pSprites;
      this.m_107250_(0.2F, 0.2F);
      // Multiplies the value already set by the superclass by 3 instead of replacing it.
      this.f_107663_ *= 3F;
      this.f_107225_ = 9;
      this.f_107226_ = -0.1F;
      this.f_107219_ = true;
      this.f_107215_ = pXSpeed * 1D;
      this.f_107216_ = pYSpeed * 1D;
      this.f_107217_ = pZSpeed * 1D;
      this.m_108339_(pSprites);
   }

   public int m_6355_(float pPartialTick) {
      // Returns the same constant whatever the partial tick.
      return 15728880;
   }

   public ParticleRenderType m_7556_() {
      return ParticleRenderType.f_107432_;
   }

   public void m_5989_() {
      super.m_5989_();
      // Frames cycle through 1 to 10 of 10: an f_107224_ of 0 gives frame 1, 9 gives frame 10, and
      // 10 wraps back to frame 1. No frame update happens once f_107220_ is true.
      if (!this.f_107220_) { 
         // The frame follows the particle's age; a higher divisor slows the animation.
         this.m_108337_(this.spriteSet.m_5819_(this.f_107224_ / 1 % 10 + 1, 10));
      }
   }
}
