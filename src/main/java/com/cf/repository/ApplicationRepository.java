/*
 * Spring Data JPA repository for RestaurantEntity rows keyed by Long, adding JPQL filters that
 * bind their one argument as ?1 and return an untyped List.
 */
package com.cf.repository;

import com.cf.entity.RestaurantEntity;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

@Repository
public interface ApplicationRepository extends JpaRepository<RestaurantEntity, Long> {
    /**
     * Case-insensitive substring match, so "bar" finds "El Bar"; a % or _ in the argument acts as
     * a LIKE wildcard.
     */
    @Query("SELECT U FROM RestaurantEntity U WHERE LOWER(U.nombre) LIKE LOWER(concat('%', ?1, '%'))")
    public List findByNombre(String nombre);

    /**
     * Inclusive upper bound: 20 keeps rows priced 20 or less.
     */
    @Query("SELECT U FROM RestaurantEntity U WHERE U.precio <= ?1")
    public List findByPrecio(Integer precio);

    /**
     * Inclusive, unlike the strict comparison on the gluten-free percentage.
     */
    @Query("SELECT U FROM RestaurantEntity U WHERE U.puntuacion >= ?1")
    public List findByPuntuacion(Integer puntuacion);

    /**
     * A null argument compares as unknown in SQL and matches no rows.
     */
    @Query("SELECT U FROM RestaurantEntity U WHERE U.certificado_face = ?1")
    public List findByCertificadoFace(Boolean certificadoFace);

    @Query("SELECT U FROM RestaurantEntity U WHERE U.tapas = ?1")
    public List findByTapas(Boolean tapas);

    @Query("SELECT U FROM RestaurantEntity U WHERE U.cerveza = ?1")
    public List findByCerveza(Boolean cerveza);

    @Query("SELECT U FROM RestaurantEntity U WHERE U.restaurante = ?1")
    public List findByRestaurante(Boolean restaurante);

    @Query("SELECT U FROM RestaurantEntity U WHERE U.porcentaje_gluten_free > ?1")
    public List findByPorcentaje_GF(Integer porcentajeGlutenFree);

}
