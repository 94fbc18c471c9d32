/*
 * An empty class: no fields, no methods, only a default constructor.
 */
package com.prinorix.bola.module_matches.vm.league.football

class MatchDateBean
